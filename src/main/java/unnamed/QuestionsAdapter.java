/*
 * Shows mNumberToBeAnswered question rows, each with a spinner over the full question list and a
 * text field for the answer. Binding a row records its spinner and input in mQuestionAnswersItems
 * at that row's position. validateAnswers and collectAnswers later read those recorded widgets, so
 * both rely on the rows having been bound. Validation flags an unpicked question or an empty
 * answer on every row. Collection copies each typed answer into the selected QuestionAnswer and
 * returns those.
 */
package unnamed;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.communication.services.common.entities.QuestionAnswer;
import ar.bramevan.custom.widget.CustomTextInputLayout;
import ar.bramevan.custom.widget.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

public class QuestionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Passed to every row's spinner adapter, so each row offers the same choices.
     */
    public final ArrayList<QuestionAnswer> mQuestions;
    public List<QuestionItem> mQuestionAnswersItems;
    /**
     * Row count fixed at construction; it is independent of mQuestions.size().
     */
    public int mNumberToBeAnswered;
    public int mSelectedItems;


    public QuestionsAdapter(ArrayList<QuestionAnswer> items, int count) {
        mQuestions = items;
        mNumberToBeAnswered = count;
        mSelectedItems = 0;
        // Capacity hint only: the list starts empty and grows as rows are bound.
        mQuestionAnswersItems = new ArrayList<>(mNumberToBeAnswered);
    }

    public ArrayList<QuestionAnswer> collectAnswers() {
        ArrayList<QuestionAnswer> questionAnswersSelected = new ArrayList<>();
        // Rows whose spinner adapter has no last selection are left out, so the result can be
        // shorter than the row count.
        for (QuestionItem item : mQuestionAnswersItems) {
            QuestionAnswerAdapter spinnerArrayAdapter = (QuestionAnswerAdapter) item.mSpinner.getAdapter();
            QuestionAnswer selectedQuestion = spinnerArrayAdapter.mLastSelected;
            if (selectedQuestion != null) {
                String answer = "";
                CustomTextInputLayout inputLayout = item.mInput;
                // An input without an EditText contributes an empty answer.
                if (inputLayout.getEditText() != null)
                    answer = CommonHelpers.getEditTextValue(inputLayout);
                // Writes into the selected object itself rather than into a copy.
                selectedQuestion.answer = answer;
                questionAnswersSelected.add(selectedQuestion);
            }
        }
        return questionAnswersSelected;
    }

    @NonNull
    public QuestionViewHolder createViewHolder(@NonNull ViewGroup parent) {
        View view = CommonHelpers.inflateLayout(parent, R.layout.item_question, parent, false);
        return new QuestionViewHolder(view);
    }

    public boolean validateAnswers() {
        boolean allOK = true;
        // Reads an entry for every row index up to mNumberToBeAnswered, so each position must have
        // been bound first; otherwise get throws IndexOutOfBoundsException.
        for (int index = 0 ; index < mNumberToBeAnswered ; index++) {
            QuestionItem questionItem = mQuestionAnswersItems.get(index);
            MaterialSpinner mQuestionItem = questionItem.mSpinner;
            // Position 0 is treated as nothing picked.
            if (mQuestionItem.getSelectedItemPosition() == 0) {
                mQuestionItem.setError(R.string.required_field);
                allOK = false;
            }
            CustomTextInputLayout mInputItem = questionItem.mInput;
            Context ctx = mInputItem.getContext();
            // Both checks run on every row without stopping early, so all missing fields are
            // flagged in one pass. The input's error is cleared when it has text or has no
            // EditText.
            if (mInputItem.getEditText() != null && CommonHelpers.isLayoutTextEmpty(mInputItem)) {
                mInputItem.setError(ctx.getString(R.string.required_field));
                allOK = false;
            } else
                mInputItem.setError(null);
        }
        return allOK;
    }

    @Override
    public int getItemCount() {
        return mNumberToBeAnswered;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        QuestionViewHolder item = (QuestionViewHolder) holder;
        Context mContext = item.root.getContext();
        // Each bind builds a new spinner adapter over the whole question list, with callbacks tied
        // to this adapter and this holder.
        QuestionAnswerAdapter adapter = new QuestionAnswerAdapter(mContext, android.R.layout.simple_spinner_item, mQuestions, new QuestionSelectionCallback(this, item));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        item.spinner.setAdapter(adapter);
        item.spinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, item, adapter));
        // The pattern matches any character except a space, and AllCaps upper-cases what is typed.
        item.inputLayout.setValidCharsRegex("[^\\ ]");
        item.inputLayout.addFilter(new InputFilter.AllCaps());
        // List.add(index) inserts and shifts later entries, so position must not exceed the
        // current size. Binding the same position again replaces its entry.
        if (position < mQuestionAnswersItems.size())
            mQuestionAnswersItems.set(position, new QuestionItem(item.spinner, item.inputLayout));
        else
            mQuestionAnswersItems.add(position, new QuestionItem(item.spinner, item.inputLayout));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same question layout.
        return createViewHolder(parent);
    }

    public class QuestionViewHolder extends RecyclerView.ViewHolder {
        public final View root;
        public final MaterialSpinner spinner;
        public final CustomTextInputLayout inputLayout;


        public QuestionViewHolder(View view) {
            super(view);
            root = view;
            spinner = view.findViewById(R.id.question_item_spinner);
            inputLayout = view.findViewById(R.id.question_item_panel);
        }
    }

    /**
     * Pairs the widgets of one bound row, so validation and collection can reach them after
     * binding.
     */
    public class QuestionItem {
        public MaterialSpinner mSpinner;
        public CustomTextInputLayout mInput;

        public QuestionItem(MaterialSpinner spinner, CustomTextInputLayout input) {
            mSpinner = spinner;
            mInput = input;
        }
    }

}
