/*
 * Shows a list of question-and-answer items and hands them back to its host when the send button
 * is pressed. The list arrives as a parcelable array in the fragment arguments, is read in
 * onCreate, and is given to the adapter in onViewCreated. The host context must implement
 * QuestionsListener. The listener is taken in onAttach and cleared in onDetach, so clicks reach it
 * only while the fragment is attached.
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

public class QuestionsFragment extends Fragment {


    /**
     * Argument key under which the question list is passed in.
     */
    public static final String QUESTIONS = "questions";
    public QuestionsListener mListener;
    public ArrayList<QuestionAnswer> mQuestions;

    public QuestionsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that does not implement the listener fails at once with a
        // RuntimeException.
        if (!(context instanceof QuestionsListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement OnConfirmFragmentInteractionListener");
        }
        mListener = (QuestionsListener) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mQuestions stays null, and that null is what the adapter and the send
        // callback receive.
        if (getArguments() != null) {
            mQuestions = getArguments().getParcelableArrayList(QUESTIONS);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_questions, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setAdapter(new QuestionAnswerListAdapter(mQuestions));
        recyclerView.setLayoutManager(new ScrollLinearLayoutManager(getContext()));

        Button btn = view.findViewById(R.id.buttonSend);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InteractionTracker.onClickEnter(v);
                try {
                    // Sends back the same list instance the adapter displays.
                    mListener.onQuestionsConfirmed(mQuestions);
                } finally {
                    InteractionTracker.exit(InteractionTracker.Action.Clicked);
                }
            }
        });
    }

    public interface QuestionsListener {
        void onQuestionsConfirmed(ArrayList<QuestionAnswer> questions);
    }

}
