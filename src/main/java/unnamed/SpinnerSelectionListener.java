/*
 * Tracks the one selected answer of a question's spinner and keeps the owner's count of answered
 * questions in step. A new selection marks the chosen answer and unmarks the previous one. It
 * raises the count only when the question had no answer before. Position -1 clears the answer and
 * lowers the count, never below zero. The answer adapter redraws after either case.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import ar.bramevan.communication.services.common.entities.QuestionAnswer;

public class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final QuestionsAdapter owner;
    public final QuestionsAdapter.QuestionViewHolder spinnerHolder;
    public final QuestionAnswerAdapter adapter;

    public SpinnerSelectionListener(QuestionsAdapter owner, QuestionsAdapter.QuestionViewHolder spinnerHolder, QuestionAnswerAdapter adapter) {
        this.owner = owner;
        this.spinnerHolder = spinnerHolder;
        this.adapter = adapter;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ClickTracker.onItemSelectedEnter(view);
        try {
            if (position != -1) {
                QuestionAnswer answerSelected = (QuestionAnswer) spinnerHolder.spinner.getSelectedItem();
                answerSelected.selected = true;
                if (adapter.mLastSelected != null) {
                    adapter.mLastSelected.selected = false;
                }
                if (adapter.mLastSelected == null) {
                    // Example: a first pick moves the count from 0 to 1, while changing to another
                    // answer leaves it at 1.
                    owner.mSelectedItems++;
                }
                adapter.mLastSelected = answerSelected;
            } else {
                if (adapter.mLastSelected != null) {
                    adapter.mLastSelected.selected = false;
                }
                adapter.mLastSelected = null;
                if (owner.mSelectedItems > 0) {
                    owner.mSelectedItems--;
                }
            }
            adapter.notifyDataSetChanged();
        } finally {
            // Runs in finally, so the tracker's exit hook fires even if the selection handling
            // throws.
            ClickTracker.onCallbackExit(ClickTracker.ClickEvent.ItemSelected);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
