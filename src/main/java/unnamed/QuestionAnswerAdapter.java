/*
 * Spinner adapter for question choices that hides questions already selected, except the most
 * recent one. getCount rebuilds the visible list from the full list every time it runs. getItem
 * and getView index into that rebuilt list, so they depend on getCount having run since selections
 * last changed. A tap on a row is forwarded to the selector view held by the listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ar.bramevan.communication.services.common.entities.QuestionAnswer;

import java.util.ArrayList;
import java.util.List;

public class QuestionAnswerAdapter extends ArrayAdapter {
    /**
     * Filtered subset of mQuestions shown to the user, cleared and refilled by every getCount
     * call.
     */
    public List<QuestionAnswer> mEnabledItems;
    public List<QuestionAnswer> mQuestions;
    public LayoutInflater mLayoutInflater;
    public QuestionAnswerAdapter.SelectionListener mListener;
    /**
     * While this is null, getCount keeps only unselected questions.
     */
    public QuestionAnswer mLastSelected;

    public QuestionAnswerAdapter(@NonNull Context context, int resource, @NonNull List<QuestionAnswer> objects, QuestionAnswerAdapter.SelectionListener listener) {
        super(context, resource, objects);

        mQuestions = objects;
        mEnabledItems = new ArrayList<>();
        mLayoutInflater = LayoutInflater.from(context);
        mListener = listener;
    }

    @Override
    public int getCount() {
        mEnabledItems.clear();

        if (mQuestions != null && !mQuestions.isEmpty()) {
            // Example: A selected, B unselected, and C selected and matching mLastSelected by
            // sQuestionId give a count of 2, with B and C.
            for (QuestionAnswer questionAnswer : mQuestions) {
                // if this item was already answered AND doesn't correspond to the last answered, ignore
                if (questionAnswer.selected == false ||
                        (mLastSelected != null && questionAnswer.sQuestionId.equals(mLastSelected.sQuestionId))) {
                    mEnabledItems.add(questionAnswer);
                }
            }
        }

        return mEnabledItems.size();
    }

    @Override
    @Nullable
    public Object getItem(int position) {
        return mEnabledItems.get(position);
    }

    @Override
    @NonNull
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Recycled rows are reused, and only the text and click listener are rebound for the
        // position.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_spinner_small, parent, false);
        }

        TextView textViewItem = convertView.findViewById(android.R.id.text1);
        textViewItem.setText(mEnabledItems.get(position).toString());
        textViewItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The instrumentation start is recorded before the forwarded click, and the
                // matching track call runs in finally.
                ClickInstrumentation.onClickStarted(view);
                // Tapping the row clicks the selector view. mListener must be a
                // QuestionSelectionCallback or the cast throws, and the finally logs the click
                // either way.
                try {
                    ((QuestionSelectionCallback) mListener).holder.spinner.performClick();
                }
                finally {
                    ClickTracker.track(ClickTracker.ClickEvent.Clicked);
                }
            }
        });

        return convertView;
    }

    /**
     * Declares nothing. The click handler reaches the selector only through the
     * QuestionSelectionCallback cast.
     */
    public interface SelectionListener {
    }
}
