/*
 * Adapts a question view holder to the answer adapter's SelectionListener interface, keeping only
 * the holder.
 */
package unnamed;

public class CallbackWrapper implements QuestionAnswerAdapter.SelectionListener {
	public final QuestionsAdapter.QuestionViewHolder callback;

	public CallbackWrapper(QuestionsAdapter adapter, QuestionsAdapter.QuestionViewHolder callback) {
		this.callback = callback;
	}
}
