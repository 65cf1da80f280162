/*
 * Shows a list of questions in a RecyclerView and hands the collected answers to the host activity
 * once the adapter's validation passes. onCreate reads the questions and the required answer count
 * from the fragment arguments. onAttach makes sure the host implements
 * OnQuestionsAnsweredListener. The view, adapter and click listener are built once and reused when
 * the view is created again; contentView and created guard this.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.communication.services.common.entities.QuestionAnswer;
import ar.bramevan.custom.ScrollLinearLayoutManager;

import java.util.ArrayList;

public class QuestionsFragment2 extends Fragment {

    public static final String QUESTIONS = "questions";
    public static final String NUMBER_TO_BE_ANSWERED = "numberToBeAnswered";
    /**
     * Set on the first onViewCreated, so the adapter and click listener are wired only once,
     * because later calls get back the same contentView.
     */
    public boolean created;
    public View contentView;

    public interface OnQuestionsAnsweredListener {
        void onQuestionsAnswered(ArrayList<QuestionAnswer> answers);
    }

    public OnQuestionsAnsweredListener mListener;
    public ArrayList<QuestionAnswer> mQuestions;
    public int mNumberToBeAnswered;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnQuestionsAnsweredListener) {
            mListener = (OnQuestionsAnsweredListener) context;
        } else {
            // A host without the listener fails here at attach time, not at the first confirm tap.
            throw new RuntimeException(CommonHelpers.appendContextAndString(context, new StringBuilder(), " must implement OnInputFragmentInteractionListener"));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mQuestions stays null and mNumberToBeAnswered stays 0, and both are
        // passed to the adapter as they are.
        if (getArguments() != null) {

            mQuestions = getArguments().getParcelableArrayList(QUESTIONS);
            mNumberToBeAnswered = getArguments().getInt(NUMBER_TO_BE_ANSWERED);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated only once and kept, so the same View object is returned each time the
        // fragment's view is created again.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_questions, container, false);

        }
        return contentView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment no longer holds the host activity after it detaches.
        mListener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        if (!created) {
            created = true;

            RecyclerView mRecyclerView = view.findViewById(R.id.questionRecycler);

            QuestionsAdapter adapter = new QuestionsAdapter(mQuestions, mNumberToBeAnswered);

            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setLayoutManager(new ScrollLinearLayoutManager(getContext()));

            Button confirm = view.findViewById(R.id.confirmButton);
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickInstrumentation.onClickEnter(view);
                    try {
                        // Answers are collected and passed on only when validation succeeds;
                        // otherwise the tap ends here.
                        if (adapter.validateAnswers()) {
                            mListener.onQuestionsAnswered(adapter.collectAnswers());
                        }
                    } finally {
                        // Placed in finally so the click action is closed even if validation or
                        // the listener throws.
                        DynatraceInstrumentation.exitAction(DynatraceInstrumentation.ActionType.Clicked);
                    }
                }
            });
        }
    }
}
