/*
 * Shows one loan installment's figures, read from the intent LoanDetailActivity builds: a bundle
 * nested under loanInstallment, the isUva flag and the currency symbol. onCreate shows number, due
 * date and status as given and formats money amounts through MoneyFormat. Each formatted amount
 * gets a spoken content description built from its displayed text. UVA installments also show UVA
 * capital, UVA amount and two interest lines, and four extra views appear only for them. Nothing
 * is filled when the bundle holds no installment.
 */
package ar.bramevan.custom.loan.loanDetail;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.loan.payment.LoanInstallmentItem;
import ar.bramevan.custom.widget.CustomFontTextView;

import com.qualevik.dmds.R;

import unnamed.ClickTracker;
import unnamed.CommonHelpers;
import unnamed.MoneyFormat;
import unnamed.SpokenTextUtils;

public class LoanInstallmentDetailActivity extends MacroAppCompatActivity {

    /**
     * Null when the bundle lacks an installment, in which case onCreate leaves the layout
     * unfilled.
     */
    public LoanInstallmentItem mLoanInstallmentItem;
    /**
     * Prefixed to formatted amounts with no separator.
     */
    public String mCurrencySymbol;
    /**
     * False unless the caller sets the isUva extra.
     */
    public boolean mIsuva;

    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(2131558503);

        final Toolbar toolbar = findViewById(R.id.toolbar);

        toolbar.setTitle(getString(2131953993));

        // setup toolbar
        setSupportActionBar(toolbar);

        // activate back navigation button
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The outer bundle must be present. A missing loanInstallment extra makes bundle null, and
        // the getParcelable call throws.
        Bundle bundle = getIntent().getBundleExtra("loanInstallment");
        mLoanInstallmentItem = bundle.getParcelable("loanInstallment");
        mIsuva = getIntent().getBooleanExtra("isUva", false);
        mCurrencySymbol = getIntent().getStringExtra("currencySymbol");
        if (mLoanInstallmentItem != null) {

            CustomFontTextView textView = findViewById(R.id.installmentNumerTextView);
            textView.setText(mLoanInstallmentItem.number);

            textView = findViewById(R.id.installmentDueDateTextView);
            textView.setText(mLoanInstallmentItem.paymentDueDate);

            if (mIsuva) {
                textView = findViewById(R.id.liCapitalUvaTextView);
                // UVA values arrive as strings and are parsed first. A null string throws
                // NullPointerException and a non-numeric one throws NumberFormatException, either
                // of which ends onCreate.
                String liCapitalUva = MoneyFormat.formatAmount(Double.parseDouble(mLoanInstallmentItem.liCapitalUva));
                textView.setText(liCapitalUva);

                // The spoken text comes from the view's displayed text, so it matches whatever
                // MoneyFormat produced.
                String liCapitalUvaSpoken = SpokenTextUtils.amountToSpeech(textView.getText().toString());
                textView.setContentDescription(liCapitalUvaSpoken);

                textView = findViewById(R.id.liAmountUvaTextView);
                String liAmountUva = MoneyFormat.formatAmount(Double.parseDouble(mLoanInstallmentItem.liAmountUva));
                textView.setText(liAmountUva);

                String liAmountUvaSport = SpokenTextUtils.amountToSpeech(textView.getText().toString());
                textView.setContentDescription(liAmountUvaSport);

                CustomFontTextView textListViewTitle = findViewById(R.id.interestGraceTitleTextView);
                // Each helper call returns a view that is cast and passed into the next call. The
                // view returned by the last call gets the fixed string resource.
                textListViewTitle = (CustomFontTextView) CommonHelpers.setTextFromActivityAndFind(this, this.mLoanInstallmentItem.interestGrace, textListViewTitle, R.id.interestGracePlaceholderTextView);
                textListViewTitle = (CustomFontTextView) CommonHelpers.setTextFromActivityAndFind(this, this.mLoanInstallmentItem.interestArrears, textListViewTitle, R.id.interestArrearsPlaceholderTextView);
                textListViewTitle.setText(2131953984);

                // These four views are visible only for UVA installments. GONE in the other branch
                // also removes the space they would take.
                findViewById(2131366011).setVisibility(View.VISIBLE);
                findViewById(2131366012).setVisibility(View.VISIBLE);
                findViewById(2131366013).setVisibility(View.VISIBLE);
                findViewById(2131366016).setVisibility(View.VISIBLE);
            } else {
                findViewById(2131366011).setVisibility(View.GONE);
                findViewById(2131366012).setVisibility(View.GONE);
                findViewById(2131366013).setVisibility(View.GONE);
                findViewById(2131366016).setVisibility(View.GONE);
            }

            CustomFontTextView titleTextView = findViewById(R.id.liCapitalTitleTextView);
            // Uses the same chaining: each returned view is the input to the next call, and the
            // view left after the liTax call receives the currency-prefixed total.
            titleTextView = (CustomFontTextView) CommonHelpers.setTextFromActivityAndFind(this, this.mLoanInstallmentItem.liCapital, titleTextView, R.id.liCapitalPlaceholderTextView);
            titleTextView = (CustomFontTextView) CommonHelpers.setTextFromActivityAndFind(this, this.mLoanInstallmentItem.installmentCapitalBalance, titleTextView, R.id.installmentCapitalBalanceTitleTextView);
            titleTextView = (CustomFontTextView) CommonHelpers.setTextFromActivityAndFind(this, this.mLoanInstallmentItem.adjustAmortCap, titleTextView, R.id.adjustAmortCapTitleTextView);
            titleTextView = (CustomFontTextView) CommonHelpers.setTextFromActivityAndFind(this, this.mLoanInstallmentItem.installmentInterestDue, titleTextView, R.id.installmentInterestDueTitleTextView);
            titleTextView = (CustomFontTextView) CommonHelpers.setTextFromActivityAndFind(this, this.mLoanInstallmentItem.installmentCapitalDue, titleTextView, R.id.installmentCapitalDueTitleTextView);
            titleTextView = (CustomFontTextView) CommonHelpers.setTextFromActivityAndFind(this, this.mLoanInstallmentItem.liInsurances, titleTextView, R.id.liInsurancesPlaceholderTextView);
            titleTextView = (CustomFontTextView) CommonHelpers.setTextFromActivityAndFind(this, this.mLoanInstallmentItem.liTax1, titleTextView, R.id.liTax1PlaceholderTextView);
            titleTextView = (CustomFontTextView) CommonHelpers.setTextFromActivityAndFind(this, this.mLoanInstallmentItem.liTax, titleTextView, R.id.liTaxPlaceholderTextView);
            String formattedAmount = MoneyFormat.formatAmount(this.mLoanInstallmentItem.amount);
            // The symbol and formatted total are joined with no space. If the currencySymbol extra
            // is missing, the symbol is null, which Java concatenation renders as the word null.
            titleTextView.setText(this.mCurrencySymbol + formattedAmount);
            titleTextView.setContentDescription(SpokenTextUtils.amountToSpeech(titleTextView.getText().toString()));
            titleTextView = findViewById(R.id.installmentStatusPlaceHolderTextView);
            // Status is shown as given, without formatting.
            titleTextView.setText(mLoanInstallmentItem.status);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        ClickTracker.onMenuItemClickEnter(item);
        try {
            // The home button triggers back navigation, and super still handles every item.
            // ClickTracker.exit runs on both the normal and the thrown path, and the error is
            // rethrown.
            if (item.getItemId() == android.R.id.home) {
                onBackPressed();
            }

            boolean handled = super.onOptionsItemSelected(item);
            ClickTracker.exit(ClickTracker.Type.OptionsItemSelected);
            return handled;
        } catch (Throwable e) {
            ClickTracker.exit(ClickTracker.Type.OptionsItemSelected);
            throw e;
        }
    }

    public final String formatAmount(String amount) {
        // Parses before formatting, so a null amount throws NullPointerException and a non-numeric
        // one throws NumberFormatException. The symbol is prefixed with no separator, as in the
        // total shown by onCreate.
        double amountDoubleValue = Double.parseDouble(amount);

        return mCurrencySymbol + MoneyFormat.formatAmount(amountDoubleValue);
    }

    @Override
    public String getFunctionality() {
        // Returns null, so this screen reports no functionality code, unlike LoanDetailActivity.
        return null;
    }

    @Override
    public String getScreenTitle() {
        // Returns null, so this screen reports no screen title value.
        return null;
    }
}
