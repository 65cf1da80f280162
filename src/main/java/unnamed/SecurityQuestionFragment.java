/*
 * Shows one security question and passes the trimmed answer, with that question's id, to the
 * hosting activity. newInstance packs the question, its id and the flags into arguments. onAttach
 * takes the host as the listener, and onCreateView reads the arguments back to fill the text and
 * the warning. The host must implement Listener, and the link to it is dropped on detach.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * One stored security question with a field for its answer; the host checks the answer. After a
 * wrong answer the next question shows the app's warning above it.
 */
public class SecurityQuestionFragment extends Fragment {
    public Listener mListener;

    public interface Listener {
        void submitAnswer(String answer, String questionId);
    }

    public static SecurityQuestionFragment newInstance(String question, String questionId, boolean wrongAnswer,
                                                       boolean fromSelfManagement, boolean fromSoftTokenAdmin) {
        SecurityQuestionFragment fragment = new SecurityQuestionFragment();
        // The values go into the argument Bundle rather than fields, so they survive when the
        // system recreates the fragment.
        Bundle args = new Bundle();
        args.putString("question", question);
        args.putString("questionId", questionId);
        args.putBoolean("wrongAnswer", wrongAnswer);
        args.putBoolean("fromSelfManagement", fromSelfManagement);
        args.putBoolean("fromSoftTokenAdmin", fromSoftTokenAdmin);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Listener) {
            mListener = (Listener) context;
        } else {
            // Failing at attach time catches a host without the interface at once, rather than on
            // the first tap.
            throw new RuntimeException(context + " must implement SecurityQuestionFragment.Listener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_security_question, container, false);
        Bundle args = requireArguments();
        ((TextView) view.findViewById(R.id.question_text)).setText(args.getString("question"));
        view.findViewById(R.id.warning).setVisibility(args.getBoolean("wrongAnswer") ? View.VISIBLE : View.GONE);
        EditText answer = view.findViewById(R.id.answer);
        view.findViewById(R.id.btnNext).setOnClickListener(v -> {
            // The answer is trimmed and checked, so an answer of only spaces, or none, is not sent
            // and the tap does nothing.
            String text = answer.getText().toString().trim();
            if (!text.isEmpty()) {
                mListener.submitAnswer(text, args.getString("questionId"));
            }
        });
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
}
