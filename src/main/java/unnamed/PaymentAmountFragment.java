/*
 * Shows a credit card's balances and lets the user choose to pay the minimum, the total or another
 * amount before the payment flow moves on. onCreate reads the CardItem from the arguments.
 * onCreateView fills the card header, the option labels, the dollar quotation and the
 * advance-payment disclaimer from that card and from CreditCardPaymentHelper, and enables or
 * disables options by the accounts PayCreditCardActivity reports. The continue button runs
 * proceedToPayment, which turns the checked button into a label and then opens
 * OtherAmountFragment, opens PayCreditCardFragment or shows an error dialog. Both fragments
 * replace R.id.fragment_holder and are added to the back stack under STEP1.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.common.CardItem;
import ar.bramevan.custom.payCreditCard.PayCreditCardActivity;
import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

public class PaymentAmountFragment extends Fragment {

    /**
     * Argument key under which the parcelable CardItem is read in onCreate.
     */
    public static final String CARD_ITEM = "cardItem";
    /**
     * Set in onCreate only when arguments exist, yet onCreateView dereferences it without a check,
     * so the fragment must be created with CARD_ITEM in its arguments.
     */
    public CardItem mCardItem;
    public CustomFontButton continue_btn;
    /**
     * Assigned near the end of onCreateView, so getSelectedOption and proceedToPayment work only
     * after the view has been created.
     */
    public RadioGroup radioGroup;
    public RadioButton rb_minimo;
    public RadioButton rb_otro;
    public RadioButton rb_total;
    /**
     * Shown only when the card has a USD total above zero.
     */
    public CustomFontTextView quotation;

    private void proceedToPayment() {
        final String newFragmentName = "STEP1";

        // The choice is compared by its display label, so the two constants below must match the
        // strings getSelectedOption returns.
        String selectedOption = getSelectedOption();
        final String NO_IMPORTE = "Otro importe";
        final String TOTAL = "Pago Total";

        // For another amount, the amount is picked on the next screen, so no balance check is made
        // here.
        if (NO_IMPORTE.equals(selectedOption)) {
            OtherAmountFragment otherAmountFragment = new OtherAmountFragment(mCardItem);
            // getActivity is null while the fragment is detached; the navigation is then skipped.
            if (getActivity() != null) {
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.fragment_holder, otherAmountFragment).addToBackStack(newFragmentName).commit();
            }
        } else if (TOTAL.equals(selectedOption)) {

            // The helper's full amount is parsed as a double, and a value of zero or less, such as
            // "0.00", shows a DEBUG-severity error instead of moving on.
            if (Double.parseDouble(CreditCardPaymentHelper.getFullPaymentAmount()) <= 0) {
                ((MacroAppCompatActivity) this.getActivity()).showErrorDialog(getActivity().getString(R.string.card_detail_total_payment_amount_error), MacroUtils.Severity.DEBUG, false);
            } else {
                // Paying the total also needs an ARS account; without one a FATAL-severity error
                // is shown.
                if (PayCreditCardActivity.hasArsAccount()) {
                    showPaymentFragment(getSelectedOption(), mCardItem);
                } else {
                    ((MacroAppCompatActivity) this.getActivity()).showErrorDialog(getActivity().getString(R.string.debit_from_account_not_available_error), MacroUtils.Severity.FATAL, false);
                }
            }
        } else {
            // Every other label goes through the minimum-amount check. This includes "Pago mínimo"
            // and also the empty string returned when no button is checked.
            if (Double.parseDouble(CreditCardPaymentHelper.getMinimumPaymentAmount()) <= 0) {
                ((MacroAppCompatActivity) this.getActivity()).showErrorDialog(getActivity().getString(R.string.card_detail_total_payment_amount_error), MacroUtils.Severity.DEBUG, false);
            } else {
                showPaymentFragment(getSelectedOption(), mCardItem);
            }
        }
    }

    /**
     * Maps the checked button id to its Spanish label. With nothing checked,
     * getCheckedRadioButtonId returns -1, no case matches and "" is returned.
     */
    public String getSelectedOption() {
        String result = "";
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.rb_minimo:
                result = "Pago mínimo";
                break;
            case R.id.rb_otro:
                result = "Otro importe";
                break;
            case R.id.rb_total:
                result = "Pago Total";
                break;
        }
        return result;
    }

    /**
     * Passes the label and the card into a new PayCreditCardFragment and swaps it into the holder;
     * the back-stack entry lets Back return to this screen.
     */
    public final void showPaymentFragment(String selectedOption, CardItem cardItem) {
        PayCreditCardFragment payCreditCardFragment = new PayCreditCardFragment(selectedOption, cardItem);
        String newFragmentName = "STEP1";
        if (getActivity() != null) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            fragmentManager.beginTransaction().replace(R.id.fragment_holder, payCreditCardFragment)
                    .addToBackStack(newFragmentName).commit();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCardItem = getArguments().getParcelable(CARD_ITEM);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.payment_amount_fragment, container, false);
        ImageView iv_card_detail_card_image = v.findViewById(R.id.iv_card_detail_card_image);
        CustomFontTextView cardDisplayName = v.findViewById(R.id.txt_card_detail_card_display_name);
        CustomFontTextView tv_total_payment_amount_arg = v.findViewById(R.id.tv_total_payment_amount_arg);
        // The ARS total is hidden. Only the card total and the USD total are shown, both in bold
        // red.
        tv_total_payment_amount_arg.setVisibility(View.GONE);
        CustomFontTextView tv_total_usd = v.findViewById(R.id.tv_total_payment_amount_usa);
        tv_total_usd.setTypeface(null, Typeface.BOLD);
        tv_total_usd.setTextColor(v.getResources().getColor(R.color.text_red));
        CustomFontTextView tv_total_card_payment_amount = v.findViewById(R.id.tv_total_card_payment_amount);
        tv_total_card_payment_amount.setTypeface(null, Typeface.BOLD);
        tv_total_card_payment_amount.setTextColor(v.getResources().getColor(R.color.text_red));
        TextView tv_card_detail_date = v.findViewById(R.id.txt_card_detail_date);
        quotation = v.findViewById(R.id.tv_dollar);

        // Sub-product code 501103 gets its own image before the brand is checked. Otherwise
        // MASTER, VISA or AMEX picks a logo, and any other brand leaves the image from the layout.
        if ("501103".equals(mCardItem.getCleanSubProductCodes())) {
            iv_card_detail_card_image.setImageResource(R.drawable.ic_logo_card_jubilados);
        } else {
            switch (mCardItem.brand) {
                case "MASTER":
                    iv_card_detail_card_image.setImageResource(R.drawable.ic_logo_master);
                    break;
                case "VISA":
                    iv_card_detail_card_image.setImageResource(R.drawable.ic_logo_visa);
                    break;
                case "AMEX":
                    iv_card_detail_card_image.setImageResource(R.drawable.ic_logo_amex);
                    break;
            }
        }
        cardDisplayName.setText(mCardItem.getDisplayName(getContext()));
        // Each displayed name or amount also gets a content description passed through
        // SpokenTextUtils, so screen readers speak it in a readable form.
        cardDisplayName.setContentDescription(SpokenTextUtils.ellipsisToSpeech(cardDisplayName.getText().toString()));
        tv_total_card_payment_amount.setText(mCardItem.getTotalPaymentFormatted());
        tv_total_card_payment_amount.setContentDescription(SpokenTextUtils.amountToSpeech(tv_total_card_payment_amount.getText().toString()));
        tv_total_usd.setText(getString(R.string.card_detail_tv_total_payment_amount_usa, mCardItem.getTotalPaymentUsdFormatted()));
        tv_total_usd.setContentDescription(SpokenTextUtils.amountToSpeech(tv_total_usd.getText().toString()));
        tv_card_detail_date.setText("Vencimiento: " + mCardItem.getLastDueDateOrDash());
        continue_btn = v.findViewById(R.id.btn_continue);
        rb_total = v.findViewById(R.id.rb_total);
        rb_otro = v.findViewById(R.id.rb_otro);
        TextView tv_advance_disclaimer = v.findViewById(R.id.tv_advance_disclaimer);

        // The full amount is formatted, wrapped in the ARS amount string and then in the total
        // option's label; the spoken version wraps the same amount after converting it to speech.
        String amount = getString(R.string.card_detail_tv_total_payment_amount_arg, MoneyFormat.formatStringAmount(CreditCardPaymentHelper.getFullPaymentAmount()));
        rb_total.setText(getString(R.string.payment_option_total, amount));
        rb_total.setContentDescription(getString(R.string.payment_option_total, SpokenTextUtils.amountToSpeech(amount)));

        rb_minimo = v.findViewById(R.id.rb_minimo);
        String min_amount = MoneyFormat.formatStringAmount(CreditCardPaymentHelper.getMinimumPaymentAmount());
        rb_minimo.setText(getString(R.string.payment_option_minimo, min_amount));
        rb_minimo.setContentDescription(getString(R.string.payment_option_minimo, SpokenTextUtils.amountToSpeech(min_amount)));
        // The quotation row changes only when the card has a non-empty USD total. Above zero it
        // shows the fixed quotation with the pattern 0.0000, four decimal places; zero or less
        // hides it. With no USD total, the row keeps its layout visibility.
        if (!(mCardItem.totalPaymentAmountUsd == null || TextUtils.isEmpty(mCardItem.totalPaymentAmountUsd))) {
            if (Double.parseDouble(mCardItem.totalPaymentAmountUsd) > 0) {
                quotation.setVisibility(View.VISIBLE);
                String quot = MoneyFormat.formatStringAmountWithPattern(CreditCardPaymentHelper.getQuotationFixed(), "0.0000");
                quotation.setText(getString(R.string.quotation, quot));
                quotation.setContentDescription(getString(R.string.tv_quotation, SpokenTextUtils.amountToSpeech(quot)));
            } else {
                quotation.setVisibility(View.GONE);
            }
        }
        // For any of the three currency types, a user with a USD account but no ARS account cannot
        // choose the total.
        if (("BOTH".equals(CreditCardPaymentHelper.getPaymentCurrencyType()) ||
                "DOLLAR".equals(CreditCardPaymentHelper.getPaymentCurrencyType()) ||
                "ARG".equals(CreditCardPaymentHelper.getPaymentCurrencyType())
        ) && !PayCreditCardActivity.hasArsAccount() && PayCreditCardActivity.hasUsdAccount()) {
            rb_total.setEnabled(false);
            // Checking a button here runs before the group listener is attached further down, so
            // the continue button has to be enabled explicitly.
            rb_otro.setChecked(true);
            continue_btn.setEnabled(true);
        }
        // Without an ARS account the minimum option is always disabled and Other amount is
        // pre-checked. Total stays enabled unless the block above disabled it, and choosing it
        // then fails the ARS check in proceedToPayment.
        if (!PayCreditCardActivity.hasArsAccount()) {
            rb_minimo.setEnabled(false);
            rb_otro.setChecked(true);
            continue_btn.setEnabled(true);
        }
        ConfigManager3 configArs = ConfigManager3.getInstance();
        // Advance-payment limits come from config entries looked up with code RF-02-09. An empty
        // value becomes "0", so the disclaimer shows a zero amount instead of failing to parse.
        String advancePayments = (String) configArs.getValue(configArs.lookup("wf.creditCard.advancePayments", "RF-02-09"));
        final String ADVANCE_ARS = MoneyFormat.formatAmount(Double.parseDouble(TextUtils.isEmpty(advancePayments) ? "0" : advancePayments));
        ConfigManager3 configUsd = ConfigManager3.getInstance();
        String advancePaymentsUsd = (String) configUsd.getValue(configUsd.lookup("wf.creditCard.advancePaymentsUsd", "RF-02-09"));
        final String ADVANCE_USD = MoneyFormat.formatAmount(Double.parseDouble(TextUtils.isEmpty(advancePaymentsUsd) ? "0" : advancePaymentsUsd));
        // The disclaimer joins the ARS and USD limits with " + ", and a spoken form is built the
        // same way for the content description.
        String disclaimer_amount = getString(R.string.card_detail_tv_total_payment_amount_arg, ADVANCE_ARS) + " + " + getString(R.string.card_detail_tv_total_payment_amount_usa, ADVANCE_USD);
        String ttsContent = SpokenTextUtils.amountToSpeech(getString(R.string.card_detail_tv_total_payment_amount_arg, ADVANCE_ARS)) + " + " + SpokenTextUtils.amountToSpeech(getString(R.string.card_detail_tv_total_payment_amount_usa, ADVANCE_USD));
        tv_advance_disclaimer.setText(getString(R.string.wf_cc_tv_advance_disclaimer, disclaimer_amount));
        tv_advance_disclaimer.setContentDescription(getString(R.string.wf_cc_tv_advance_disclaimer, ttsContent));

        radioGroup = v.findViewById(R.id.radiogroup);
        // Once any button is checked the continue button is enabled; its starting state otherwise
        // comes from the layout.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (radioGroup.getCheckedRadioButtonId() != -1) {
                continue_btn.setEnabled(true);
            }
        });
        continue_btn.setOnClickListener(this::onContinueClicked);
        return v;
    }

    /**
     * Wraps proceedToPayment between the click-entry and action-exit tracking calls; finally
     * records the exit even if proceedToPayment throws.
     */
    private void onContinueClicked(View view) {
        ClickInstrumentation.onClickEnter(view);
        try {
            proceedToPayment();
        } finally {
            ActionTracker.exitAction(ActionTracker.Event.Clicked);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Makes the help item visible whenever the menu contains it.
        final MenuItem mi_ayuda = menu.findItem(R.id.menu_help);
        if (mi_ayuda != null) {
            mi_ayuda.setVisible(true);
        }
    }
}
