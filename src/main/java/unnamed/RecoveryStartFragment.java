/*
 * Screen that starts account recovery. It forwards either the text typed into its input field or a
 * cancel tap to the hosting activity through OnRecoveryListener. The listener is taken from the
 * context on attach and dropped on detach, so the button handlers only work while the fragment is
 * attached. Each resume logs a screen-tracking event with the recovery start tag.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomTextInputLayout;

public class RecoveryStartFragment extends Fragment {
    public OnRecoveryListener mListener;

    public RecoveryStartFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement the listener throws at once, rather than
        // failing later on a button tap.
        if (context instanceof OnRecoveryListener) {
            mListener = (OnRecoveryListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_recovery_start, container, false);
        final CustomFontButton btnSubmit = (CustomFontButton) view.findViewById(R.id.btnSubmit);
        final CustomFontButton btnCancel = (CustomFontButton) view.findViewById(R.id.btnCancel);
        final CustomTextInputLayout textInputLayout = (CustomTextInputLayout) view.findViewById(R.id.recoveryFieldTextInputLayout);
        btnSubmit.setOnClickListener(sentView -> {

            // getEditText can be null for an input layout without a child edit field; in that case
            // a tap does nothing.
            if (textInputLayout.getEditText() != null) {
                mListener.onTextSubmitted(textInputLayout.getEditText().getText().toString());
            }
        });

        btnCancel.setOnClickListener(sentView -> {

            // The cancel button calls onStartRecovery, not a separate cancel callback.
            mListener.onStartRecovery();
        });
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference keeps the detached host from being held; button taps after this
        // point would hit a null listener.
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just on first creation, so returning to this screen tracks it
        // again.
        RecoveryLauncher.Companion.trackScreen(getContext(), RecoveryLauncher.RecoveryScreen.RECUPERO_INICIO.tag);
    }

    public interface OnRecoveryListener {
        void onTextSubmitted(String text);

        void onStartRecovery();
    }
}
