/*
 * Screen that asks the user to accept or decline a PIN-related choice, showing a message with a
 * configured expiration date and a checkbox. The hosting context must implement
 * OnFingerprintChoiceListener. Both buttons report three values to it: the choice, a show-again
 * value that is the inverse of the checkbox, and the fingerprint flag read from the arguments. The
 * listener reference is held from onAttach until onDetach.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import ar.bramevan.custom.widget.CustomFontTextView;

import com.qualevik.dmds.R;

public class PinFingerprintFragment extends Fragment {

    public static final String WITH_FINGERPRINT = "witFingerprint";

    public OnFingerprintChoiceListener mListener;

    public boolean mWithFingerprint;
    /**
     * Time of the last accepted checkbox toggle, in elapsedRealtime milliseconds. The initial 0
     * lets the first toggle through.
     */
    public long mLastClickTime = 0;

    public interface OnFingerprintChoiceListener {
        void onChoiceMade(boolean choice, boolean showFingerPrintDialogAgain, boolean withFingerprint);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time, rather than on the first button click, when the host cannot
        // receive the choice.
        if (context instanceof OnFingerprintChoiceListener) {
            mListener = (OnFingerprintChoiceListener) context;
        } else {
            throw new RuntimeException(context
                    + " must implement OnPassNextToExpireFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the flag keeps its default of false.
        if (getArguments() != null) {
            mWithFingerprint = getArguments().getBoolean(WITH_FINGERPRINT);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(2131559037, container, false);

        CustomFontTextView tvPinMessage = view.findViewById(R.id.tv_pin_message);
        // Stays null if reading or formatting the configured date fails; the message is then
        // formatted with an empty date.
        String expirationDateScheme = null;
        try {
            expirationDateScheme = DateUtils.formatServiceDateToDisplay(
                    (String) JsonUtils.getValue("us.expirationDateScheme", ConfigManager3.getInstance().context));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The date is supplied as the format argument of the string resource; an empty string is
        // used when the lookup failed.
        tvPinMessage.setText(getString(2131954850, expirationDateScheme != null ? expirationDateScheme : ""));

        final CheckBox checkBox = view.findViewById(R.id.checkbox);

        checkBox.setOnCheckedChangeListener(
                (compoundButton, b) -> {
                    // Debounce: a toggle within 1000 ms of the last accepted one is reverted, and
                    // the reference time is left unchanged. Example: a toggle accepted at 5000 ms
                    // means one at 5600 ms is undone, while one at 6100 ms is accepted and becomes
                    // the new reference.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        compoundButton.setChecked(!b);
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                }
        );

        Button btnAccept = view.findViewById(R.id.btn_pin_accept);
        btnAccept.setOnClickListener(v -> onConfirmClick(this, checkBox, v));

        Button btnCancel = view.findViewById(R.id.btn_pin_cancel);
        btnCancel.setOnClickListener(v -> onCancelClick(this, checkBox, v));

        return view;
    }

    /**
     * Reports a decline: choice false, the inverse of the checkbox as the show-again value, and
     * the argument flag. The finally block closes click tracking even if the listener throws.
     */
    public static void onCancelClick(PinFingerprintFragment fragment, CheckBox checkBox, View v) {
        DynatraceInstrumentation.onViewClicked(v);
        try {
            // notify user cancel event
            fragment.mListener.onChoiceMade(false, !checkBox.isChecked(), fragment.mWithFingerprint);
        } finally {
            ClickTracker.onClickExit(ClickTracker.State.Clicked);
        }
    }

    /**
     * Same as onCancelClick, except that the choice is reported as true.
     */
    public static void onConfirmClick(PinFingerprintFragment fragment, CheckBox checkBox, View v) {
        DynatraceInstrumentation.onViewClicked(v);
        try {
            // notify user confirm event
            fragment.mListener.onChoiceMade(true, !checkBox.isChecked(), fragment.mWithFingerprint);
        } finally {
            ClickTracker.onClickExit(ClickTracker.State.Clicked);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the detached host.
        mListener = null;
    }
}
