/*
 * Shows the security questions screen and calls onContinue on the host when its continue button is
 * clicked. The host context must implement OnValidationListener, which onAttach checks; the
 * reference is dropped in onDetach. Each click is wrapped by interaction tracking, with the exit
 * call in a finally block.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import ar.bramevan.custom.widget.CustomFontButton;

public class SecurityQuestionsValidationFragment extends Fragment {

    public OnValidationListener mListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnValidationListener) {
            mListener = (OnValidationListener) context;
        } else {
            // Fails at attach time, so a host without the listener never reaches a click.
            throw new RuntimeException(context + " must implement OnNotSetSecurityQuestionsValidationFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_security_questions, container, false);

        CustomFontButton continueButton = view.findViewById(R.id.btnNext);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InteractionTracker.onClickEnter(v);
                try {
                    mListener.onContinue();
                } finally {
                    InteractionMonitor.exit(InteractionMonitor.Event.Clicked);
                }
            }
        });

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the host once the fragment is detached.
        mListener = null;
    }

    public interface OnValidationListener {
        void onContinue();
    }
}
