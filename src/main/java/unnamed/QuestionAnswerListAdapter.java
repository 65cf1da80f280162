/*
 * RecyclerView adapter that lists question-and-answer pairs, one row per entry, setting each row's
 * question and answer text from the entry at that position. The list is held by reference, so
 * changes to it appear only after the adapter is notified.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.communication.services.common.entities.QuestionAnswer;
import ar.bramevan.custom.widget.CustomFontTextView;

import java.util.ArrayList;

public class QuestionAnswerListAdapter extends RecyclerView.Adapter<QuestionAnswerListAdapter.QuestionAnswerViewHolder> {

    public final ArrayList<QuestionAnswer> mItems;

    public QuestionAnswerListAdapter(ArrayList<QuestionAnswer> mItems) {
        this.mItems = mItems;
    }

    @NonNull
    @Override
    public QuestionAnswerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = CommonHelpers.inflateLayout(parent, R.layout.item_question_success_answer, parent, false);
        return new QuestionAnswerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionAnswerViewHolder holder, int position) {
        // Bind sets both text views from the entry and touches no other state, so a recycled row
        // is fully overwritten.
        QuestionAnswer item = mItems.get(position);
        holder.questionView.setText(item.questionText);
        holder.answerView.setText(item.answer);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public class QuestionAnswerViewHolder extends RecyclerView.ViewHolder {

        /**
         * Views are looked up once per holder and reused on every bind.
         */
        public final CustomFontTextView questionView;
        public final CustomFontTextView answerView;

        public QuestionAnswerViewHolder(View view) {
            super(view);
            questionView = view.findViewById(R.id.question);
            answerView = view.findViewById(R.id.answer);

        }
    }
}
