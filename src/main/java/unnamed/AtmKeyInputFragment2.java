/*
 * Collects a six-character key on a screen with confirm and cancel buttons and hands the outcome
 * to the host activity, which must implement the listener interface. Confirm validates the field
 * and shows an inline error when it is empty or not six characters long. Otherwise it stores the
 * entered value under a configuration key tied to the activity's functionality, then passes the
 * text to the host. Cancel goes straight to the host, and each resume records the screen and asks
 * the host to show a message.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomTextInputLayout;

public class AtmKeyInputFragment2 extends Fragment {

    /**
     * Base name that buildKey combines with the activity's functionality to form the storage key
     * for the entered value.
     */
    public static final String TEMPORAL_AUTHENTICATION_ANSWER = "wf.temporalauthenticationAnswer";

    public AtmKeyInputListener mListener;
    public CustomTextInputLayout atmKeyTextLayout;
    public MacroAppCompatActivity activity;

    public interface AtmKeyInputListener {
        void onAtmKeyEntered(String document);
        void onCancel();
        void showMessage(String message);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing fast here lets later calls through mListener skip any type check; the listener
        // is cleared again in onDetach.
        if (context instanceof AtmKeyInputListener) {
            mListener = (AtmKeyInputListener) context;
        } else {
            throw new RuntimeException(context
                    + " must implement OnSMAtmInputFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException inside any other activity type; submitAtmKey needs
        // this reference for getFunctionality.
        activity = (MacroAppCompatActivity) getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_atm_key_input, container, false);
        atmKeyTextLayout = view.findViewById(R.id.atm_key_text_input);
        ((CustomFontButton) view.findViewById(R.id.confirm_atm_key_btn)).setOnClickListener(this::onConfirmClicked);
        view.findViewById(R.id.cancel_btn).setOnClickListener(this::onCancelClicked);
        return view;
    }

    private void onConfirmClicked(View view) {
        DynatraceInstrumentation.onClickEnter(view);
        try {
            submitAtmKey();
        } finally {
            ActionTracker.exitAction(ActionTracker.EventType.Clicked);
        }
    }

    private void submitAtmKey() {
        boolean isValid = true;

        // Clears any earlier error first, so a correct retry leaves no stale message.
        atmKeyTextLayout.setError(null);
        if (atmKeyTextLayout.getEditText() != null) {
            String password = CommonHelpers.getEditTextValue(atmKeyTextLayout);

            if (TextUtils.isEmpty(password)) {
                isValid = false;
                atmKeyTextLayout.setError(getString(R.string.edit_login_atm_key_empty));
            }
            // Length is checked only for non-empty input, so the two errors never overwrite each
            // other: "12345" gets the incomplete message, while "123456" passes and is stored.
            if (!TextUtils.isEmpty(password) && password.length() != 6) {
                isValid = false;
                atmKeyTextLayout.setError(getString(R.string.edit_login_atm_key_incomplete));
            }
        }
        if  (isValid) {
            final ConfigManager3 configManager = ConfigManager3.getInstance();
            if (atmKeyTextLayout.getEditText() != null)
                JsonUtils.storeValue(CommonHelpers.getEditTextValue(atmKeyTextLayout), configManager.buildKey(TEMPORAL_AUTHENTICATION_ANSWER, activity.getFunctionality()), configManager.context);
            if (atmKeyTextLayout.getEditText() != null)
                mListener.onAtmKeyEntered(atmKeyTextLayout.getEditText().getText().toString());
        }
    }

    private void onCancelClicked(View view) {
        DynatraceInstrumentation.onClickEnter(view);
        try {
            mListener.onCancel();
        } finally {
            ActionTracker.exitAction(ActionTracker.EventType.Clicked);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        RecoveryLauncher.Companion.trackScreen(getContext(), RecoveryLauncher.RecoveryScreen.RECUPERO_CLAVE_ATM.tag);
        mListener.showMessage(getString(R.string.atm_token_message));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

}
