package unnamed;

public class CallbackWrapper implements QuestionSelector.SelectionListener {
	public final QuestionsAdapter.QuestionViewHolder callback;

	/**
	 * The adapter argument is not stored; only the view holder is kept.
	 */
	public CallbackWrapper(QuestionsAdapter adapter, QuestionsAdapter.QuestionViewHolder callback) {
		this.callback = callback;
	}
}
