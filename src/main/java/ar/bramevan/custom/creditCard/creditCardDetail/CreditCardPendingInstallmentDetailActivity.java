/*
 * Shows the detail of one pending credit card installment passed in through the intent, and picks
 * titles and sections by whether the card is an agro card. onCreate takes the Bundle stored under
 * EXTRA_DATA and reads from it the CreditCardMovementItem under INSTALLMENT_SEL and the
 * IS_AGRO_CARD flag. It then fills the date, merchant, amounts, installment counters and voucher
 * number. Amounts go through setAmountText, which formats numeric values, falls back to the raw
 * text otherwise, and sets both the shown text and the spoken description.
 */
package ar.bramevan.custom.creditCard.creditCardDetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.widget.CustomFontTextView;

import com.qualevik.dmds.R;

import unnamed.AmountDescriptionHelper;
import unnamed.ClickTracker;
import unnamed.CommonHelpers;
import unnamed.DateUtils;
import unnamed.DynatraceInstrumentation;
import unnamed.MoneyFormat;
import unnamed.SpokenTextUtils;

public class CreditCardPendingInstallmentDetailActivity extends MacroAppCompatActivity {

    /**
     * Keys the caller must use inside the Bundle it puts under EXTRA_DATA.
     */
    public static final String INSTALLMENT_SEL = "installmentSel";
    public static final String IS_AGRO_CARD = "isAgroCard";
    public static final String EXTRA_DATA = "data";

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_card_pending_installment_detail);

        final Bundle bundleInstallment = getIntent().getBundleExtra(EXTRA_DATA);
        final CreditCardMovementItem installment = bundleInstallment.getParcelable(INSTALLMENT_SEL);
        // A missing flag reads as false, which gives the regular pending-consumptions layout.
        boolean isAgroCard = bundleInstallment.getBoolean(IS_AGRO_CARD);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        // The title goes on both the toolbar and the activity so that both carry the same text.
        if(isAgroCard){
            toolbar.setTitle(getString(R.string.title_agro_card));
            setTitle(R.string.title_agro_card);
        } else {
            toolbar.setTitle(getString(R.string.title_pending_consumptions));
            setTitle(R.string.title_pending_consumptions);
        }
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // With no installment, only the toolbar is set up and every detail view keeps its layout
        // default.
        if(installment != null) {
            final CustomFontTextView creditCardPendingDate = findViewById(R.id.creditCardPendingDate);
            creditCardPendingDate.setText(DateUtils.formatServiceDateToDisplay(installment.txnDate));

            final CustomFontTextView commerceName = findViewById(R.id.commerceName);
            if(isAgroCard){
                commerceName.setText(R.string.credit_card_agro_title);
                commerceName.setContentDescription(getString(R.string.credit_card_agro_title_cd));
            } else {
                commerceName.setText(R.string.commerceName);
                commerceName.setContentDescription(getString(R.string.commerceName));
            }

            final CustomFontTextView commerceInstallment = findViewById(R.id.commerceInstallment);
            commerceInstallment.setText(installment.commerceMovementName);
            commerceInstallment.setContentDescription(AmountDescriptionHelper.toAccessibleText(installment.commerceMovementName));

            final CustomFontTextView commerceBalanceTo = findViewById(R.id.commerceBalanceTo);
            final String currencyShortDesc = installment.currencyShortDesc;
            // A null or empty payment amount is shown as "0.0", which setAmountText formats like
            // any other number.
            setAmountText(
                    commerceBalanceTo,
                    currencyShortDesc,
                    !TextUtils.isEmpty(installment.paymentAmount) ? installment.paymentAmount : "0.0"
            );

            // Agro cards hide the installment counter section and retitle the interest rates
            // label. Other cards fill the current and total installment numbers.
            if(isAgroCard){
                final View creditCardQuotaSection = findViewById(R.id.creditCardQuotaSection);
                creditCardQuotaSection.setVisibility(View.GONE);

                final CustomFontTextView interestRatesTitle = findViewById(R.id.interestRatesTitle);
                interestRatesTitle.setText(R.string.credit_card_interestRatesAgTitle);
                interestRatesTitle.setContentDescription(getString(R.string.credit_card_interestRatesAgTitle));

            } else {
                final CustomFontTextView valueQuotaActive = findViewById(R.id.valueQuotaActive);
                if (!TextUtils.isEmpty(installment.paymentNumber)) {
                    // Parsing and printing again drops leading zeros, so "03" becomes "3". An
                    // empty value leaves the view's text unchanged.
                    valueQuotaActive.setText(Integer.valueOf(installment.paymentNumber).toString());
                }

                final CustomFontTextView valueQuotaTotal = findViewById(R.id.valueQuotaTotal);
                if (!TextUtils.isEmpty(installment.totalPaymentNumber)) {
                    valueQuotaTotal.setText(Integer.valueOf(installment.totalPaymentNumber).toString());
                }
            }

            final CustomFontTextView commerceBalance = findViewById(R.id.commerceBalance);
            // Unlike the balance above, the full amount gets no default, so a null or non-numeric
            // value goes to the fallback branch of setAmountText.
            setAmountText(commerceBalance, currencyShortDesc, installment.amount);

            final CustomFontTextView voucherNumber = findViewById(R.id.voucherNumber);
            voucherNumber.setText(installment.referenceNumber);
        }
    }

    /**
     * The Up arrow runs onBackPressed, and the event still goes to the superclass afterwards.
     * ClickTracker.exit runs on both the normal and the thrown path, and any throwable is rethrown
     * unchanged.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        DynatraceInstrumentation.onOptionsItemSelectedEnter(item);
        try {
            if (item.getItemId() == android.R.id.home) {
                onBackPressed();
            }

            boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
            ClickTracker.exit(ClickTracker.ClickEvent.OptionsItemSelected);
            return onOptionsItemSelected;
        } catch (Throwable e) {
            ClickTracker.exit(ClickTracker.ClickEvent.OptionsItemSelected);
            throw e;
        }
    }

    /**
     * Parses the amount as a Double. For example, prefix "$" with "1500.5" gives "$" followed by
     * MoneyFormat's rendering of 1500.5. A null amount raises NullPointerException and text like
     * "N/A" raises NumberFormatException; both are caught so the branch below builds the text. The
     * content description comes from the final displayed string.
     */
    public final void setAmountText(CustomFontTextView amountTextView, String prefix, String amount) {
        String result;
        try {
            result = prefix + MoneyFormat.formatAmount(Double.valueOf(amount));
        } catch (NumberFormatException | NullPointerException e) {
            // Not a number: show the raw value after the prefix
            result = CommonHelpers.concatTwoStrings(prefix, amount);
        }
        amountTextView.setText(result);
        amountTextView.setContentDescription(SpokenTextUtils.amountToSpeech(result));
    }

    /**
     * This screen reports no screen title here and, below, no functionality code.
     */
    @Override
    public String getScreenTitle() {
        return null;
    }

    @Override
    public String getFunctionality() {
        return null;
    }
}
