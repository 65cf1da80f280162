/*
 * Fragment with a single button that tells its host the maximum number of wrong answers was
 * reached. The host context must implement OnMaxWrongAnswersListener, which is checked in
 * onAttach. The listener reference is held only from onAttach to onDetach. Each click is reported
 * to DynatraceInstrumentation and then closed in ClickTracker.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class SecurityQuestionsFragment extends Fragment {
    public OnMaxWrongAnswersListener mListener;

    public interface OnMaxWrongAnswersListener {
        void onMaxWrongAnswers();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context without the listener interface throws a RuntimeException whose
        // message includes the context.
        if (context instanceof OnMaxWrongAnswersListener) {
            this.mListener = (OnMaxWrongAnswersListener) context;
            return;
        }
        throw new RuntimeException(CommonHelpers.appendContextAndString(context, new StringBuilder(),
                " must implement OnSecurityQuestionsValidationFragmentMaximumWrongAnswersInteractionListener"));
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_security_questions, container, false);
        ((Button) view.findViewById(R.id.button)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                DynatraceInstrumentation.onViewClicked(v);
                // onActionExit runs whether or not the listener throws, and any exception is then
                // rethrown.
                try {
                    SecurityQuestionsFragment.this.mListener.onMaxWrongAnswers();
                    ClickTracker.onActionExit(ClickTracker.Action.Clicked);
                } catch (Throwable e) {
                    ClickTracker.onActionExit(ClickTracker.Action.Clicked);
                    throw e;
                }
            }
        });
        return view;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDetach() {
        super.onDetach();
        // Clears the host reference taken in onAttach, so the fragment no longer holds the context
        // after detaching.
        this.mListener = null;
    }
}
