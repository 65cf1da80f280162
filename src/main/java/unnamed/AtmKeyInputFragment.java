/*
 * Screen that asks for a six-character ATM key and hands it to its host activity. The host must
 * implement AtmInputListener, or onAttach throws. onCreate reads the self-management state and
 * respondent user from the arguments. On continue, the text is checked, stored under a key scoped
 * to the activity's functionality, and passed with both values to the listener. onDetach drops the
 * listener, so a submission reaches it only while the fragment is attached.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.selfManagement.SelfManagementState;
import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomTextInputLayout;

public class AtmKeyInputFragment extends Fragment {

    /**
     * Base key of the stored answer; scopedKey combines it with the activity's functionality
     * before the value is stored.
     */
    public static final String TEMPORAL_AUTHENTICATION_ANSWER = "wf.temporalauthenticationAnswer";

    public AtmInputListener mListener;

    public SelfManagementState mSelfManagementState;
    public RespondentUser mRespondentUser;
    public CustomTextInputLayout atmKeyTextLayout;

    public MacroAppCompatActivity activity;

    public AtmKeyInputFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(@NonNull final Context context) {

        super.onAttach(context);
        if (context instanceof AtmInputListener) {
            mListener = (AtmInputListener) context;
        } else {
            // Failing at attach time makes a host without the callback fail at once, not as a null
            // listener on the first click.
            throw new RuntimeException(context.toString()
                    + " must implement OnATMInputFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity must return a MacroAppCompatActivity here, or the cast throws;
        // validateAndSubmit uses it to scope the stored key.
        activity = (MacroAppCompatActivity) getActivity();
        // Without arguments both values stay null and are passed on to the listener as null.
        if (getArguments() != null) {
            mSelfManagementState = getArguments().getParcelable("selfManagementState");
            mRespondentUser = getArguments().getParcelable("respondentUser");
        }
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_atm_key_input, container, false);
        this.atmKeyTextLayout = v.findViewById(R.id.atmKeyTextLayout);
        final CustomFontButton continueButton = v.findViewById(R.id.btnContinueFromAtmKeyInput);

        continueButton.setOnClickListener(this::onContinueClick);

        return v;
    }

    private void onContinueClick(final View clicked) {
        // click tracking wraps the handler
        DynatraceInstrumentation.onClickEnter(clicked);
        // The finally block closes the tracked interaction even when validation or the listener
        // throws.
        try {
            validateAndSubmit();
        } finally {
            InteractionTracker.onExit(InteractionTracker.Action.Clicked);
        }
    }

    private void validateAndSubmit() {
        boolean hasError = false;
        final CustomTextInputLayout atmKeyTextLayout = this.atmKeyTextLayout;
        // Empty input gets the empty-field message; other input must have a length of exactly 6,
        // so five digits get the invalid-key message and nothing is stored or sent.
        if (CommonHelpers.isLayoutTextEmpty(atmKeyTextLayout)) {
            atmKeyTextLayout.setError(getString(R.string.messageErrorFieldEmpty));
            hasError = true;
        } else {
            final int realEditTextLength = CommonHelpers.getEditTextLength(atmKeyTextLayout);
            if (realEditTextLength != 6) {
                atmKeyTextLayout.setError(getString(R.string.cardCreditInvalidAtmKeyError4));
                hasError = true;
            }
        }
        if (!hasError) {
            final ConfigManager3 configManager = ConfigManager3.getInstance();
            // Storing happens before the listener call, so the scoped value is already written
            // when onAtmKeySubmitted runs.
            if (atmKeyTextLayout.getEditText() != null) {
                JsonUtils.store(CommonHelpers.getEditTextValue(atmKeyTextLayout), configManager.scopedKey(TEMPORAL_AUTHENTICATION_ANSWER, activity.getFunctionality()), configManager.context);
            }
            if (atmKeyTextLayout.getEditText() != null) {
                mListener.onAtmKeySubmitted(CommonHelpers.getEditTextValue(atmKeyTextLayout), mSelfManagementState, mRespondentUser);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Must be implemented by the hosting activity to receive the entered ATM key.
     */
    public interface AtmInputListener {

        /**
         * Receives the entered key with the state and user read from the fragment arguments,
         * either of which may be null.
         */
        void onAtmKeySubmitted(final String atmKey, final SelfManagementState selfManagementState, final RespondentUser respondentUser);
    }
}
