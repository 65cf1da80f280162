package unnamed;

/**
 * Ties a question spinner's adapter to its row: tapping an entry of the list clicks that row's
 * spinner (see QuestionAnswerAdapter.getView).
 */
public class QuestionSelectionCallback implements QuestionAnswerAdapter.SelectionListener {
    public final QuestionsAdapter owner;
    public final QuestionsAdapter.QuestionViewHolder holder;

    public QuestionSelectionCallback(QuestionsAdapter owner, QuestionsAdapter.QuestionViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }
}
