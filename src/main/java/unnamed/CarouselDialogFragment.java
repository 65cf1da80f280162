/*
 * Shows a modal notice whose content depends on the type string in the fragment arguments. The
 * loan and renewal types show a formatted amount. The paykey type shows an HTML message with an
 * image chosen from session flags. The host context must implement TextResultListener. The main
 * button reports the type through onTextError. Ticking the checkbox reports it through
 * onTextResult, and unticking resets its dismissal through MessageDismissal.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import ar.bramevan.R;
import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

import org.jetbrains.annotations.NotNull;

/**
 * Dialog that shows a loan, loan renewal or pay key notice, with an option not to show it again.
 */
public class CarouselDialogFragment extends DialogFragment {

    public static final String TYPE = "type";
    public static final String LOAN = "loan";
    public static final String PAYKEY = "paykey";
    public static final String RENEW_LOAN = "renew_loan";
    /**
     * Set in onAttach and cleared in onDetach, so the click handlers rely on the dialog being
     * attached.
     */
    public TextResultListener mListener;
    public String type;
    public ImageView imageView;
    public ImageView imageDesc;
    public CustomFontButton iconClose;
    public double amount;
    public CustomFontTextView desc;
    public CustomFontTextView ammountLoanText;
    /**
     * Time of the last accepted checkbox change in elapsedRealtime milliseconds. Starting at zero
     * normally lets the first change through.
     */
    public long mLastCheckTime = 0;
    public FrameLayout imgWrapper;
    public static final String AMOUNT = "amount";

    /**
     * Fails fast with AppRuntimeException when the host does not implement the listener, so the
     * dialog cannot be attached without one.
     */
    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        if (context instanceof TextResultListener) {
            mListener = (TextResultListener) context;
        } else {
            throw new AppRuntimeException(context + " must implement OnGenericCarouselInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Without arguments, type stays null and amount stays 0.0. Arguments carrying TYPE are
     * therefore required, because onCreateView calls type.equals.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString(TYPE);
            amount = getArguments().getDouble(AMOUNT);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.custom_carousel_modal_dialog, container, false);
        imageView = view.findViewById(R.id.imageView);
        imgWrapper = view.findViewById(R.id.wrap_img);
        desc = view.findViewById(R.id.desc);
        ammountLoanText = view.findViewById(R.id.ammountLoan);
        imageDesc = view.findViewById(R.id.desc_img);
        CheckBox checkBox = view.findViewById(R.id.notAskAgain);
        iconClose = view.findViewById(R.id.buttonSave);

        // The three type checks are independent ifs. An unknown type keeps the layout's default
        // texts and images and gets no button listener.
        if (type.equals(LOAN)) {
            ammountLoanText.setVisibility(View.VISIBLE);
            desc.setVisibility(View.GONE);
            // The amount is formatted as a whole amount and inserted into the format string. The
            // spoken content description is then derived from the resulting text.
            ammountLoanText.setText(getString(R.string.format_message_before_continue_loan_alert_v2,
                    MoneyFormat.formatWholeAmount(amount)));
            ammountLoanText.setContentDescription(SpokenTextUtils.amountToSpeech(ammountLoanText.getText().toString()));
            imgWrapper.setContentDescription(getString(R.string.formToLoan));
            imageView.setImageResource(R.drawable.mod_loans_intro);
            imageDesc.setImageResource(R.drawable.icon_carousel_alert);
            iconClose.setText(R.string.loan_advice_success);
            iconClose.setOnClickListener((clickedView) -> {
                DynatraceInstrumentation.onViewClicked(clickedView);
                try {
                    mListener.onTextError(type);
                } finally {
                    ClickTracker.track(ClickTracker.EventType.Clicked);
                }
            });
        }

        // Matches the loan case, except that no content descriptions are set.
        if (type.equals(RENEW_LOAN)) {
            ammountLoanText.setVisibility(View.VISIBLE);
            desc.setVisibility(View.GONE);
            ammountLoanText.setText(getString(R.string.format_message_before_continue_loan_alert_v2,
                    MoneyFormat.formatWholeAmount(amount)));
            imageView.setImageResource(R.drawable.mod_loans_intro);
            imageDesc.setImageResource(R.drawable.icon_carousel_alert);
            iconClose.setText(R.string.loan_advice_success);
            iconClose.setOnClickListener((clickedView) -> {
                DynatraceInstrumentation.onViewClicked(clickedView);
                try {
                    mListener.onTextError(type);
                } finally {
                    ClickTracker.track(ClickTracker.EventType.Clicked);
                }
            });
        }

        if (type.equals(PAYKEY)) {
            // Any one of the three session flags selects the QR variant of the image.
            if (BanelcoSessionHelper.isPreferenceFlagQ() ||
                    BanelcoSessionHelper.isPreferenceFlagR() || BanelcoSessionHelper.isPreferenceFlagP()) {
                imageView.setImageResource(R.drawable.mod_sacar_carousel_qr);
            } else {
                imageView.setImageResource(R.drawable.mod_sacar_carousel);
            }

            desc.setVisibility(View.VISIBLE);
            ammountLoanText.setVisibility(View.GONE);
            // The message resource is parsed as HTML before display.
            desc.setText(Html.fromHtml(getString(R.string.modal_paykey_msg)));
            imageDesc.setImageResource(R.drawable.icon_carousel_dont_show_again);
            iconClose.setText(R.string.accept);
            iconClose.setOnClickListener((clickedView) -> {
                DynatraceInstrumentation.onViewClicked(clickedView);
                try {
                    mListener.onTextError(type);
                } finally {
                    ClickTracker.track(ClickTracker.EventType.Clicked);
                }
            });
        }
        if (checkBox != null) {
            checkBox.setOnCheckedChangeListener((check, isChecked) -> {
                // Changes within a second of the last one are reverted
                if (SystemClock.elapsedRealtime() - mLastCheckTime < 1000) {
                    check.setChecked(!isChecked);
                    return;
                }
                mLastCheckTime = SystemClock.elapsedRealtime();
                // Checking reports the type only for the three known types, while unchecking
                // resets the stored dismissal for any type. For example, a change at 5300 ms after
                // one accepted at 4800 ms is reverted. A change at 5900 ms is handled, and 5900 is
                // stored.
                if (isChecked && (LOAN.equals(type) || PAYKEY.equals(type) || RENEW_LOAN.equals(type))) {
                    mListener.onTextResult(type);
                }
                if (!isChecked) {
                    MessageDismissal.resetDismissed(type);
                }
            });
        }
        return view;
    }
}
