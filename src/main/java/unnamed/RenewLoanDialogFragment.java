package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

/**
 * Dialog that offers to renew a loan, showing an amount read from its arguments. The host context
 * must implement TextResultListener. The button reports "renew_loan" through onTextError. Checking
 * the box reports it through onTextResult, and unchecking it resets that key's dismissal. Box
 * changes within one second of the last accepted change are reverted.
 */
public class RenewLoanDialogFragment extends DialogFragment {

    public static final String AMOUNT = "amount";

    public double amount;
    /**
     * Set from the host in onAttach and cleared in onDetach, so it is only usable while attached.
     */
    public TextResultListener mListener;
    public long mLastCheckTime = 0; // Debounce checkbox clicks

    // Click handler for the renew button, wrapped in click instrumentation
    public static void onRenewClicked(RenewLoanDialogFragment fragment, View view) {
        ClickInstrumentation.onClickStarted(view);
        try {
            fragment.mListener.onTextError("renew_loan");
        } finally {
            // Recorded in finally, so the click is tracked even if the listener throws.
            ClickTracker.trackEvent(ClickTracker.EventType.Clicked);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof TextResultListener) {
            mListener = (TextResultListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnGenericCarouselInteractionListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key gives 0.0. With no arguments at all, the field keeps its default of
            // 0.0.
            amount = getArguments().getDouble(AMOUNT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.bottom_sheet_message_renew_loan, container, false);

        CustomFontButton renewButton = root.findViewById(R.id.renewButton);
        CustomFontTextView amountTextView = root.findViewById(R.id.amountText);
        CheckBox checkBox = root.findViewById(R.id.showNextTime);
        amountTextView.setText(getString(R.string.need_renew_loan_alert_title, MoneyFormat.formatWholeAmount(amount)));
        // Built from the text already set, so it must follow setText to read the formatted amount.
        amountTextView.setContentDescription(SpokenTextUtils.amountToSpeech(amountTextView.getText().toString()));
        renewButton.setOnClickListener(v -> onRenewClicked(this, v));
        if(checkBox != null) {
            checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                long currentTime = SystemClock.elapsedRealtime();
                // Example: if the last accepted change was at 5000 ms, a change at 5600 ms is 600
                // ms later and is reverted. A change at 6000 ms is accepted.
                if (currentTime - mLastCheckTime < 1000) {
                    // Ignore rapid clicks (within 1 second)
                    compoundButton.setChecked(!isChecked);
                    return;
                }
                // Only accepted changes restart the one-second window; reverted ones leave it
                // unchanged.
                mLastCheckTime = SystemClock.elapsedRealtime();
                if (isChecked) {
                    mListener.onTextResult("renew_loan");
                }
                if(!isChecked) {
                    MessageDismissal.resetDismissed("renew_loan");
                }
            });
        }

        return root;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so the detached fragment no longer holds the context.
        mListener = null;
    }

}
