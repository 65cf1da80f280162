/*
 * First step of a public soft-token flow: it shows two code fields with cancel and continue
 * buttons and reports the user's choice to the host. The host context must implement
 * OnStep1InteractionListener. onAttach enforces this and onDetach clears the reference, so clicks
 * reach the host only while the fragment is attached. Continue checks the six-character field
 * first, then the eight-character field, and calls onContinueClicked only when both lengths match.
 * A failing field gets an error message instead.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import ar.bramevan.custom.widget.CustomTextInputLayout;

public class SoftTokenPublicStep1Fragment extends Fragment {
    /**
     * Set from the host in onAttach and reset to null in onDetach.
     */
    public OnStep1InteractionListener mListener;

    /**
     * Implemented by the hosting context to receive this step's outcome.
     */
    public interface OnStep1InteractionListener {
        void onCancelClicked();

        void onContinueClicked(String digitCode, String lastEightDigits);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the view to the container
        // itself.
        View view = inflater.inflate(R.layout.fragment_soft_token_public_step1, container, false);
        final CustomTextInputLayout inputLayout1 = (CustomTextInputLayout) view.findViewById(R.id.inputLayout_softTokenPublicStep_digito);
        final CustomTextInputLayout inputLayout2 = (CustomTextInputLayout) view.findViewById(R.id.inputLayout_softTokenPublicStep_ultimos_ocho);
        ((Button) view.findViewById(R.id.button_softTokenPublicStep_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click is wrapped by onClickEnter and a finally-block exit, so tracking is
                // closed even if the listener throws.
                ClickTracker.onClickEnter(view);
                try {
                    SoftTokenPublicStep1Fragment.this.mListener.onCancelClicked();
                } finally {
                    ClickTracker.exit(ClickTracker.EventType.Clicked);
                }
            }
        });
        ((Button) view.findViewById(R.id.button_softTokenPublicStep_continue)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClickEnter(view);
                try {
                    // The second field is checked only after the first passes, so each click sets
                    // at most one new error.
                    if (isValidCode(SoftTokenPublicStep1Fragment.this, inputLayout1)) {
                        // The second field must hold exactly eight digits
                        boolean lastEightValid;
                        // A missing EditText counts as valid. For example, a seven-character entry
                        // sets the eight-digit error and blocks continuing.
                        if (inputLayout2.getEditText() != null && inputLayout2.getEditText().getText().toString().length() != 8) {
                            inputLayout2.setError(SoftTokenPublicStep1Fragment.this.getString(R.string.error_eight_digits_code));
                            lastEightValid = false;
                        } else {
                            lastEightValid = true;
                        }
                        if (lastEightValid) {
                            // Both field texts are passed unchanged, as strings.
                            SoftTokenPublicStep1Fragment.this.mListener.onContinueClicked(inputLayout1.getEditText().getText().toString(), inputLayout2.getEditText().getText().toString());
                        }
                    }
                } finally {
                    ClickTracker.exit(ClickTracker.EventType.Clicked);
                }
            }
        });
        return view;
    }

    // The first field must hold exactly six digits
    public static boolean isValidCode(SoftTokenPublicStep1Fragment softTokenPublicStep1Fragment, CustomTextInputLayout inputLayout) {
        if (inputLayout.getEditText() == null || inputLayout.getEditText().getText().toString().length() == 6) {
            return true;
        }
        inputLayout.setError(softTokenPublicStep1Fragment.getString(2131956041));
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails right away, with a RuntimeException
        // naming the context.
        if (context instanceof OnStep1InteractionListener) {
            this.mListener = (OnStep1InteractionListener) context;
            return;
        }
        throw new RuntimeException(context.toString() + " must implement OnSoftTokenPublicStep1InteractionListener");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference keeps the fragment from holding a detached host.
        this.mListener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
