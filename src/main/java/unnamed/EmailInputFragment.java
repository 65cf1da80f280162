/*
 * Shows an e-mail input with an action button whose label comes from the fragment arguments, and
 * hands the checked text to the host. onAttach requires the host context to implement
 * EmailInputListener, and onCreate reads the label. onViewCreated binds the input and the button,
 * and a click validates the field before calling onEmailSubmitted. The host reference is dropped
 * in onDetach.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ar.bramevan.custom.widget.CustomTextInputLayout;

public class EmailInputFragment extends Fragment {

    public static final String BUTTON_TEXT = "buttonText";

    /** The e-mail input with the given text on its send button (under BUTTON_TEXT). */
    public static EmailInputFragment newInstance(String buttonText) {
        EmailInputFragment fragment = new EmailInputFragment();
        Bundle args = new Bundle();
        args.putString(BUTTON_TEXT, buttonText);
        fragment.setArguments(args);
        return fragment;
    }
    public String mButtonText;
    public EmailInputListener mListener;

    public CustomTextInputLayout toAddressesTil;

    public EmailInputFragment() {
    }

    /**
     * Returns false and puts an error on the field when the field is empty or
     * AppUtils2.areValidEmails rejects its text. If the layout has no EditText, nothing is checked
     * and the result is true.
     */
    public static boolean validateRecipient(EmailInputFragment fragment) {
        if (fragment.toAddressesTil.getEditText() != null) {
            if (CommonHelpers.isLayoutTextEmpty(fragment.toAddressesTil)) {
                fragment.toAddressesTil.setError(fragment.getString(R.string.mandatory_field));
                return false;
            }

            if (!AppUtils2.areValidEmails(fragment.toAddressesTil.getEditText().getText().toString())) {
                fragment.toAddressesTil.setError(fragment.getString(R.string.json5));
                return false;
            }
        }
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casting the context here makes a host without the interface fail when the fragment
        // attaches, not at the first click.
        if (context instanceof EmailInputListener) {
            mListener = (EmailInputListener) context;
        } else {
            throw new RuntimeException(CommonHelpers.buildMessage(context, new StringBuilder(),
                    " must implement OnEmailInputFragmentInteractionListener"));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mButtonText stays null.
        if (getArguments() != null) {
            mButtonText = getArguments().getString(BUTTON_TEXT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_email_input, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the host reference so the fragment does not keep the activity after it
        // detaches.
        mListener = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        toAddressesTil = view.findViewById(R.id.email_input_til);
        Button buttonAction = view.findViewById(R.id.email_input_button);
        buttonAction.setText(mButtonText);

        buttonAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DynatraceInstrumentation.onViewClicked(view);
                // The finally block ends click tracking even when validation or the listener
                // throws.
                try {
                    if (toAddressesTil.getEditText() != null) {
                        // validateRecipient shows the error on the field itself, so a failed check
                        // just returns without submitting.
                        if (EmailInputFragment.validateRecipient(EmailInputFragment.this)) {
                            String email = toAddressesTil.getEditText().getText().toString();

                            mListener.onEmailSubmitted(email);
                        }
                    }
                } finally {
                    ClickTracker.finishClick(ClickTracker.ClickEvent.Clicked);
                }
            }
        });

    }

    public interface EmailInputListener {
        void onEmailSubmitted(String email);
    }
}
