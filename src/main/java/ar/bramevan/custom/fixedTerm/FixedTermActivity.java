/*
 * Shows the fixed-term screen and runs a two-step request flow: simulate first, then submit after
 * the user confirms. On creation it reads the configured subproduct ranges, turns each one into a
 * FixedTermTypeItem, and hands the list to FixedTermFragment. The fragment calls
 * onFixedTermSubmit, which sends a simulation request and builds a Loan from the receipt.
 * showConfirmDialog then shows that loan; accepting calls submitOperation, which sends the
 * operation request through FixedTermCallback, while cancelling or any error reports null to the
 * fragment's ResultCallback2. The error and ok fragment listener methods either end the activity
 * or open the rates screen.
 */
package ar.bramevan.custom.fixedTerm;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.communication.services.common.entities.Currency;
import ar.bramevan.communication.services.common.entities.CustomerOperation;
import ar.bramevan.communication.services.common.entities.CustomerOperationPermission;
import ar.bramevan.communication.services.common.entities.Product;
import ar.bramevan.communication.services.common.entities.Subproduct;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.fixedTerm.rates.FixedTermRatesActivity;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.model.Loan;

import com.qualevik.dmds.R;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.BSRequestManager;
import unnamed.BanelcoSessionHelper;
import unnamed.ClickTracker;
import unnamed.ConfigManager3;
import unnamed.DateUtils;
import unnamed.DynatraceInstrumentation;
import unnamed.ExecutingOperatorBody;
import unnamed.FixedTermCallback;
import unnamed.FixedTermFragment;
import unnamed.FixedTermOperation;
import unnamed.FixedTermSimulationRequest;
import unnamed.FixedTermUtils;
import unnamed.GeneralErrorFragment3;
import unnamed.GeneralOkFragment;
import unnamed.JsonArray;
import unnamed.JsonObject;
import unnamed.LoanPayload;
import unnamed.MacroUtils;
import unnamed.MoneyFormat;
import unnamed.ProgressDialogManager;
import unnamed.ReceiptCallback;

/**
 * Acts as the listener for the form fragment, for the error fragment that showMessage places, and
 * for the ok fragment, so all three report back to this one instance.
 */
public class FixedTermActivity extends MacroAppCompatActivity implements
        FixedTermFragment.FixedTermListener,
        GeneralErrorFragment3.GeneralErrorListener,
        GeneralOkFragment.OnGeneralOkFragmentInteractionListener {

    public static final String TRUE = "true";

    @Override
    public String getFunctionality() {
        // The same code is used to build the configuration key for subproduct ranges and to look
        // up the stored step key at submit time.
        return "RF-06-13";
    }

    @Override
    public String getScreenTitle() {
        // This same string is passed to buildMessage for both the simulation request and the
        // operation request.
        return "node64z@net.technisys.RF.06.13@PR.58@DB-MB-BI";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.fixed_term_title));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ArrayList<FixedTermTypeItem> terms = new ArrayList<>();

        // Any failure here is only logged: items added before it stay in the list, and the
        // fragment is still created, possibly with an empty list.
        try {
            ConfigManager3 config = ConfigManager3.getInstance();
            JsonArray subproductRange = (JsonArray) config.getValue(config.buildKey("wf.subproductRanges", "RF-06-13"));

            for (int i = 0; i < subproductRange.size(); i++) {
                JsonObject product = subproductRange.getObjectAt(i);
                // fromJson catches its own parsing errors, so a malformed entry still adds a
                // partly filled item instead of ending the loop.
                terms.add(FixedTermTypeItem.fromJson(product));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        FixedTermFragment fragment = new FixedTermFragment();
        Bundle args = new Bundle();
        // The items cross into the fragment as Parcelables, so only the fields FixedTermTypeItem
        // writes to a parcel are sure to survive.
        args.putParcelableArrayList("fixedTermTypes", terms);
        fragment.setArguments(args);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Replacing into the fragment container runs on every onCreate, so a recreated activity
        // starts with a fresh form; showMessage later targets this same container.
        transaction.replace(R.id.fragment, fragment);
        transaction.commit();
    }

    /**
     * Static and given the activity explicitly. It shows the progress dialog but never dismisses
     * it, and leaves the result handling to FixedTermCallback, which receives resultCallback.
     */
    public static void submitOperation(FixedTermActivity activity, ResultCallback2 resultCallback, AccountItem accountItem, final Loan loan, String amountSelected, final FixedTermTypeItem fixedTermTypeItem) {
        ProgressDialogManager.getInstance().showDialog(activity);

        // Same computation as the extinction figure in the confirm dialog, so the value sent
        // matches what the user saw for the same amount and loan.
        String fixedTermRatio = FixedTermUtils.computeRatio(amountSelected, loan.initialDisbursedAmount);

        FixedTermCallback fixedTermCallback = new FixedTermCallback(activity, resultCallback);

        // Builds the smallest account graph the request needs, filled only from the selected
        // account: currency descriptions, subproduct short description and customer operation id.
        Currency currency = new Currency();
        currency.setShortDesc(accountItem.currencyShortDesc);
        currency.setLongDesc(accountItem.currencyLongDesc);

        Product product = new Product();
        product.setShortDesc(accountItem.subProductShortDesc);

        Subproduct subproduct = new Subproduct();
        subproduct.product = product;

        CustomerOperation co = new CustomerOperation();
        co.currency = currency;
        co.customerOperationId = accountItem.customerOperationId;
        co.subproduct = subproduct;

        CustomerOperationPermission customerOperationPermission = new CustomerOperationPermission();
        customerOperationPermission.customerOperation = co;

        Account account = new Account();
        account.putValue("account.customerOperationPermission", customerOperationPermission);
        account.customerOperationPermission = customerOperationPermission;

        ExecutingOperatorBody executingOperator = new ExecutingOperatorBody(BanelcoSessionHelper.getUserId());

        String stepKey = MacroUtils.getStoredKey("RF-06-13");

        // Term and bank code come from the simulated loan, not the user's input, so a term the
        // simulation changed is the one submitted.
        LoanPayload payload = new LoanPayload(loan.capitalTerm,
                loan.customerOperationPermission.customerOperation.subproduct.bankCode,
                loan.initialDisbursedAmount,
                fixedTermRatio);

        FixedTermOperation operation = new FixedTermOperation(account, payload, executingOperator, stepKey, fixedTermTypeItem);
        BSRequestManager.sendRequestAsync(operation.buildMessage("node64z@net.technisys.RF.06.13@PR.58@DB-MB-BI"), fixedTermCallback);
    }

    @Override
    public void onFixedTermSubmit(final ResultCallback2<Object> resultCallback, final AccountItem accountItem, final FixedTermTypeItem fixedTermTypeItem, String productCurrency, final String capitalTerm, final String amount) {
        ProgressDialogManager.getInstance().showDialog(this);

        // capitalTerm must be a decimal integer string. It is parsed once and reused both for the
        // request and for the term-changed check in the dialog.
        final int term = Integer.parseInt(capitalTerm);

        ReceiptCallback receiptCallback = new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject receipt) {
                ProgressDialogManager.getInstance().dismissDialog();

                Loan loan;
                try {
                    // Only the first entry of fixedTerms is used. If the array is missing or
                    // parsing fails, an error is shown and the dialog is not shown.
                    JsonArray loans = receipt.getArray("fixedTerms");

                    JsonObject loanJson = loans.getObjectAt(0).getObject("loan");
                    loan = new Loan(loanJson);
                } catch (Exception e) {
                    e.printStackTrace();
                    showMessage(FixedTermActivity.this, receipt);
                    resultCallback.onResult(null);
                    return;
                }

                // loan is assigned inside the try block. This copy is what the anonymous
                // callback captures.
                final Loan confirmedLoan = loan;
                // resultCallback doubles as the cancel callback, so declining the dialog reports
                // null just like an error does.
                showConfirmDialog(FixedTermActivity.this, resultCallback, accountItem, loan, term, fixedTermTypeItem, amount, new ResultCallback2<Object>() {
                    @Override
                    public void onResult(@Nullable Object status) {
                        submitOperation(FixedTermActivity.this, resultCallback, accountItem, confirmedLoan, amount, fixedTermTypeItem);
                    }
                });
            }

            @Override
            public void onError(JsonObject jsonObject) {
                ProgressDialogManager.getInstance().dismissDialog();
                FixedTermActivity.this.showApiError(jsonObject, false);
                resultCallback.onResult(null);
            }
        };

        String userId = BanelcoSessionHelper.getUserId();

        // The account's operation id and the parsed term are sent as strings, together with the
        // chosen type's bank code and the currency the fragment passed in.
        BSRequestManager.sendRequestAsync(new FixedTermSimulationRequest(userId, String.valueOf(accountItem.customerOperationId), String.valueOf(term), fixedTermTypeItem.bankCode, productCurrency).buildMessage("node64z@net.technisys.RF.06.13@PR.58@DB-MB-BI"), receiptCallback);
    }

    /**
     * Fills the confirm layout from the simulated loan. The dialog cannot be cancelled by back or
     * an outside touch, so it closes only through a button: positive runs confirmCallback,
     * negative runs cancelCallback, each with null.
     */
    public static void showConfirmDialog(final FixedTermActivity activity, final ResultCallback2 cancelCallback, AccountItem accountItem, final Loan loan, int capitalTerm, FixedTermTypeItem fixedTermTypeItem, String amountSelected, final ResultCallback2 confirmCallback) {
        View view = LayoutInflater.from(activity).inflate(R.layout.fixedterm_dialog_confirm, null);
        CustomFontTextView messageCustom = (CustomFontTextView) view.findViewById(R.id.msg_custom_fixed_term);
        // Any other showMessage value, including null, leaves the custom message at its layout
        // visibility.
        if ("1".equals(loan.showMessage) || "2".equals(loan.showMessage)) {
            messageCustom.setVisibility(View.VISIBLE);
            messageCustom.setText(loan.messageLongDesc);
        }
        CustomFontTextView customerOperationText = (CustomFontTextView) view.findViewById(R.id.msg_customer_operation_text);
        customerOperationText.setText(loan.currencyCode.shortDesc
                + "-"
                + loan.customerOperationPermission.customerOperation.subproduct.shortDesc);

        // This value comes from totalNumberOfInstallments and must be numeric, or parseDouble
        // throws. It decides the interest rows below and the second extinction row.
        double capitalTermLoan = Double.parseDouble(loan.totalNumberOfInstallments);
        // In this branch the dialog shows the chosen amount and its extinction figure instead of
        // the standard capital row; the second extinction row appears only when the value above is
        // 0.
        if (FixedTermUtils.isSpecialBank(fixedTermTypeItem) || FixedTermUtils.isUvaPreCancelled(fixedTermTypeItem)) {
            CustomFontTextView amount = (CustomFontTextView) view.findViewById(R.id.msg_amount);
            amount.setText(MoneyFormat.formatAmount(Double.parseDouble(amountSelected)));
            CustomFontTextView extinctionDlog = (CustomFontTextView) view.findViewById(R.id.extinction_dialog);
            extinctionDlog.setText(MoneyFormat.formatAmount(Double.parseDouble(FixedTermUtils.computeRatio(amountSelected, loan.initialDisbursedAmount))));
            view.findViewById(R.id.extinction_dialog_container).setVisibility(View.VISIBLE);
            CustomFontTextView capitalText = (CustomFontTextView) view.findViewById(R.id.capital_text);
            capitalText.setText(R.string.fixed_term_amount);
            view.findViewById(R.id.capital_not_special_bank).setVisibility(View.GONE);
            if (capitalTermLoan == 0) {
                view.findViewById(R.id.extinction_dialog2_container).setVisibility(View.VISIBLE);
            }
        }
        CustomFontTextView messageInterest = (CustomFontTextView) view.findViewById(R.id.msg_interest_rate);
        // A nonzero value is shown divided by 100; for example 250 is formatted from 2.5.
        if (capitalTermLoan != 0) {
            messageInterest.setVisibility(View.VISIBLE);
            messageInterest.setText(Html.fromHtml(activity.getString(R.string.fixed_term_confirm_interest)));
            CustomFontTextView maxInterestRate = (CustomFontTextView) view.findViewById(R.id.msg_max_interest_rate);
            maxInterestRate.setText(activity.getString(R.string.screen_common_messages_currency_and_amount, MoneyFormat.formatAmount(capitalTermLoan / 100), activity.getString(R.string.fixed_term_year_change_interest)));
        } else {
            // With a zero value the interest explanation stays at its layout default and only the
            // broken-rate view is hidden.
            view.findViewById(R.id.msg_interest_rate_broken).setVisibility(View.GONE);
        }

        CustomFontTextView amount = (CustomFontTextView) view.findViewById(R.id.msg_disbursed_amount);
        // loan.initialDisbursedAmount, interestRateValue and dueInterestBalance must all be
        // numeric strings, because each is parsed before formatting.
        amount.setText(activity.getString(R.string.screen_common_messages_currency_and_amount, accountItem.currencyShortDesc, MoneyFormat.formatAmount(Double.parseDouble(loan.initialDisbursedAmount))));

        CustomFontTextView capitalTermText = (CustomFontTextView) view.findViewById(R.id.msg_capital_term);
        capitalTermText.setText(loan.capitalTerm);

        CustomFontTextView interestRate = (CustomFontTextView) view.findViewById(R.id.msg_interest_rate_value);
        interestRate.setText(activity.getString(R.string.fixed_term_confirm_interest_rate, MoneyFormat.formatAmount(Double.parseDouble(loan.interestRateValue))));

        CustomFontTextView dueIntereset = (CustomFontTextView) view.findViewById(R.id.msg_due_interested);
        // Special-bank types show due interest without the currency prefix; all others get the
        // account's currency short description in front.
        if (FixedTermUtils.isSpecialBank(fixedTermTypeItem)) {
            dueIntereset.setText(MoneyFormat.formatAmount(Double.parseDouble(loan.dueInterestBalance)));
        } else {
            dueIntereset.setText(activity.getString(R.string.screen_common_messages_currency_and_amount, accountItem.currencyShortDesc, MoneyFormat.formatAmount(Double.parseDouble(loan.dueInterestBalance))));
        }

        CustomFontTextView beginDate = (CustomFontTextView) view.findViewById(R.id.msg_begin_date);
        beginDate.setText(DateUtils.formatServiceDateToDisplay(loan.beginDate));

        CustomFontTextView expiryDate = (CustomFontTextView) view.findViewById(R.id.msg_expiry_date);
        expiryDate.setText(DateUtils.formatServiceDateToDisplay(loan.expiryDate));

        CustomFontTextView account = (CustomFontTextView) view.findViewById(R.id.msg_account);
        account.setText(accountItem.getDescription());

        // Flags a term the simulation changed; for example a request for 30 answered with a loan
        // term of 32 shows the notice. Both values must be integer strings.
        if (capitalTerm != Integer.parseInt(loan.capitalTerm)) {
            view.findViewById(R.id.container_term_changed).setVisibility(View.VISIBLE);
        }

        new AlertDialog.Builder(activity)
                .setView(view)
                .setCancelable(false)
                .setPositiveButton(R.string.fixed_term_alert_accept, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        confirmCallback.onResult(null);
                    }
                })
                .setNegativeButton(R.string.fixed_term_alert_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        cancelCallback.onResult(null);
                    }
                })
                .show();
    }

    /**
     * Falls back to a generic message, and logs a failed-transaction event, when the response
     * carries no error text. The severity still comes from the response, and the activity itself
     * is passed as the last argument.
     */
    public static void showMessage(FixedTermActivity activity, JsonObject jsonObject) {
        String errorMessage = MacroUtils.getErrorMessage(jsonObject);
        if (TextUtils.isEmpty(errorMessage)) {
            AppUtils.logPairEvent(activity.getString(R.string.transaction_failed_logs), "");
            errorMessage = activity.getString(R.string.fixed_term_error_unknown);
        }

        activity.showFragment(errorMessage, activity.getString(R.string.fixed_term_back), MacroUtils.getErrorSeverity(jsonObject), R.id.fragment, activity);
    }

    /**
     * Marks the account and fixed-term product families for reload and adds one fixed-term
     * operation to the session count, so each call counts once more.
     */
    public static void clearCachedData(FixedTermActivity activity) {
        BanelcoSessionHelper.markFamilyReload(BanelcoSessionHelper.ProductFamily.ACCOUNT);
        BanelcoSessionHelper.markFamilyReload(BanelcoSessionHelper.ProductFamily.FIXED_TERM);
        BanelcoSessionHelper.addOperationQuantity(BanelcoSessionHelper.ProductType2.FIXED_TERM, 1);
    }

    @Override
    public void onPrimaryAction() {
        // Ends the screen with RESULT_OK right away.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onSecondaryAction() {
        setResult(RESULT_OK);
        // RESULT_OK is set first, but finish runs only once loadMovements calls back.
        loadMovements(o -> finish());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Instrumentation runs before handling, and the finally block records the click even when
        // the super call throws.
        DynatraceInstrumentation.onOptionsItemSelected(item);

        try {
            if (item.getItemId() == android.R.id.home) {
                // Home goes through onBackPressed, and the item is still passed on to the super
                // method afterwards.
                onBackPressed();
            }
            return super.onOptionsItemSelected(item);
        } finally {
            ClickTracker.recordEvent(ClickTracker.ClickEvent.OptionsItemSelected);
        }
    }

    @Override
    public void onRetry() {
        // Behaves exactly like the primary action: RESULT_OK, then finish.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCancel() {
        // Loads the rates before opening the rates screen. This activity stays on the back stack
        // beneath it; on error an API error is shown instead.
        ProgressDialogManager.getInstance().showDialog(this);

        FixedTermUtils.loadFixedTermRates(new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject receipt) {
                ProgressDialogManager.getInstance().dismissDialog();
                Intent ratesIntent = new Intent(FixedTermActivity.this, FixedTermRatesActivity.class);
                startActivity(ratesIntent);
            }

            @Override
            public void onError(JsonObject error) {
                ProgressDialogManager.getInstance().dismissDialog();
                FixedTermActivity.this.showApiError(error, true);
            }
        });
    }
}
