/*
 * Hosts the credit-card payment flow in a single fragment container, moving from a card list to an
 * amount screen, an optional amount-selection screen and a confirmation dialog before submitting
 * the payment. onCreate picks the first screen from the launching intent's "extraData" bundle.
 * Selecting a card queries the card's payment data and checks debit accounts and configuration
 * flags before showing the amount screen. Confirming an amount sends an account request, builds a
 * summary dialog from CreditCardPaymentHelper's current amounts, and submits through
 * CreditCardPaymentHelper once the user accepts. Several steps read CreditCardPaymentHelper's
 * actual-payment amounts, so the card query must have populated them first.
 */
package ar.bramevan.custom.payCreditCard;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.common.CardItem;
import ar.bramevan.custom.widget.CustomFontTextView;

import com.qualevik.dmds.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.AccountsListFragment;
import unnamed.ModuleStatusRequest;
import unnamed.AmountSelectionFragment;
import unnamed.BSRequestManager;
import unnamed.BanelcoSessionHelper;
import unnamed.ClickTracker;
import unnamed.ConfigManager3;
import unnamed.CreditCardPaymentHelper;
import unnamed.DateUtils;
import unnamed.DynatraceInstrumentation;
import unnamed.GeneralErrorFragment3;
import unnamed.JsonArray;
import unnamed.JsonObject;
import unnamed.JsonUtils;
import unnamed.MacroUtils;
import unnamed.MessageBuilder;
import unnamed.ModuleStatusListener;
import unnamed.MoneyFormat;
import unnamed.OtherAmountFragment;
import unnamed.PayCreditCardCallback;
import unnamed.PayCreditCardFragment;
import unnamed.PaymentAmountFragment;
import unnamed.ProgressDialogManager;
import unnamed.ReEnableButtonListener;
import unnamed.ReceiptCallback;
import unnamed.TransferConfirmationFragment2;
import unnamed.CommonHelpers;

public class PayCreditCardActivity extends MacroAppCompatActivity implements AccountsListFragment.OnCardItemSelectedListener, TransferConfirmationFragment2.OnTransferConfirmationFragmentInteractionListener,
    PayCreditCardFragment.PaymentListener, OtherAmountFragment.OtherAmountListener,
    GeneralErrorFragment3.GeneralErrorListener, AmountSelectionFragment.AmountSelectionListener {

    /**
     * Functionality code used to look up debit accounts, to build configuration keys and as this
     * screen's getFunctionality value.
     */
    public static final String FUNCTIONALITY = "RF-02-09";
    /**
     * Channel passed to buildMessage for the account request; getScreenTitle also returns it.
     */
    public static final String CHANNEL = "node57z@net.technisys.RF.02.09@PR.58@DB-MB-BI";
    /**
     * Set by onCreate in the no-cards case; onCreateOptionsMenu reads it to hide the help item.
     */
    public boolean hideMenuItem = false;

    /**
     * Returns true at the first debit account for FUNCTIONALITY whose currency mnemonic is exactly
     * "ARS". An empty list gives false.
     */
    public static boolean hasArsAccount() {
        List<AccountItem> accountItems = MacroUtils.getDebitAccounts(FUNCTIONALITY);
        for (AccountItem account : accountItems) {
            if ("ARS".equals(account.currencyMnemonic)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same scan as hasArsAccount, but for the "USD" mnemonic.
     */
    public static boolean hasUsdAccount() {
        List<AccountItem> accountItems = MacroUtils.getDebitAccounts(FUNCTIONALITY);
        for (AccountItem account : accountItems) {
            if ("USD".equals(account.currencyMnemonic)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds a fresh card list to the container without a back-stack entry, after calling
     * popBackStack2.
     */
    public final void showCardList() {
        AccountsListFragment accountsListFragment = new AccountsListFragment();
        popBackStack2();
        final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.cont_fragment, accountsListFragment);
        fragmentTransaction.commit();
    }

    /**
     * Shows the amount screen for one card, passed under the "cardItem" argument key. The fragment
     * replaces the container's content. With addToBackStack true, an entry named "list" is
     * recorded, so Back returns to the card list. The launch-time path passes false, so there is
     * no list to return to.
     */
    public final void showCardDetail(CardItem cardItem, boolean addToBackStack) {
        Fragment fragment = new PaymentAmountFragment();
        Bundle args = new Bundle();
        args.putParcelable("cardItem", cardItem);
        fragment.setArguments(args);
        popBackStack2();
        final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.cont_fragment, fragment);

        if (addToBackStack) {
            fragmentTransaction.addToBackStack("list");
        }

        fragmentTransaction.commit();
    }

    public Toolbar toolbar;

    /**
     * Picks the first screen from the "extraData" bundle. A "cardItemSelected" parcel opens that
     * card's amount screen directly. Otherwise an "errorNoCards" string shows the error layout and
     * hides help. In every other case, including a missing bundle, the card list is shown.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_credit_card);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.pay_credit_card_op_name);

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        Bundle bundle = getIntent().getBundleExtra("extraData");
        if (bundle != null) {
            if (bundle.getParcelable("cardItemSelected") != null) {
                CardItem cardItem = bundle.getParcelable("cardItemSelected");
                if (cardItem != null) {
                    showCardDetail(cardItem, false);
                } else {
                    showCardList();
                }
            } else {
                final String errorNoCards = bundle.getString("errorNoCards");
                if (errorNoCards != null) {
                    final LinearLayout errorLayout = findViewById(R.id.err_no_cards_layout);
                    // Set before the options menu is built, so onCreateOptionsMenu sees it.
                    this.hideMenuItem = true;
                    errorLayout.setVisibility(View.VISIBLE);
                } else {
                    showCardList();
                }
            }
        } else {
            showCardList();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_only_with_help, menu);
        // Help stays visible unless onCreate flagged the no-cards case.
        if (hideMenuItem) {
            menu.findItem(R.id.menu_help).setVisible(false);
        }
        return true;
    }

    /**
     * Home acts as Back, and help opens the help URL in a viewer. Both cases still fall through to
     * super, whose answer is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        ClickTracker.onMenuItemClick(item);
        boolean result;
        try {
            // Handle action bar item clicks here.
            int id = item.getItemId();


            if (id == android.R.id.home) {
                onBackPressed();
            }
            if (id == R.id.menu_help) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.cc_op_help_url))));
            }

            result = super.onOptionsItemSelected(item);
        } finally {
            // Runs in finally, so the instrumentation exit is recorded even if a handler throws.
            DynatraceInstrumentation.exitCallback(DynatraceInstrumentation.CallbackType.OptionsItemSelected);
        }
        return result;
    }




    /**
     * Static entry used by the auto-debit confirmation dialog's lambda to open the amount screen
     * with a back-stack entry.
     */
    public static void showCardDetailFromDialog(PayCreditCardActivity payCreditCardActivity, CardItem cardItem, boolean addToBackStack) {
        payCreditCardActivity.showCardDetail(cardItem, addToBackStack);
    }

    /**
     * Continues only when existsBalance parses as true, which Boolean.parseBoolean gives only for
     * "true" in any case. Any other value, including null, shows the no-balance message.
     */
    @Override
    public void onCardItemSelected(final CardItem cardItem) {
        if (Boolean.parseBoolean(cardItem.existsBalance)) {
            final ProgressDialogManager progress = ProgressDialogManager.getInstance();
            progress.showDialog(this);
            // The card query must succeed before any account or configuration check runs. onError
            // only dismisses progress and reports the API error.
            CreditCardPaymentHelper.queryCreditCardPayment(cardItem, new ReceiptCallback() {
                @Override
                public void onReceiptReady(JsonObject jsonObject) {
                    progress.dismissDialog();

                    // Blocks the flow with a fatal error when the user has neither an ARS nor a
                    // USD debit account.
                    boolean hasAccount = hasArsAccount() || hasUsdAccount();
                    if (!hasAccount) {
                        showErrorDialog(getString(R.string.payment_credit_card_alert_account_arg_usd_compatible), MacroUtils.Severity.FATAL, false);
                    } else {
                        ConfigManager3 cfg = ConfigManager3.getInstance();
                        // A configuration value of exactly "true" for
                        // wf.generic.paymentNotPermitted stops the payment. A missing or other
                        // value lets it proceed.
                        boolean generalError = "true".equals((String) cfg.getValue(cfg.buildKey("wf.generic.paymentNotPermitted", FUNCTIONALITY)));
                        if (generalError) {
                            showErrorDialog(getString(R.string.general_error), MacroUtils.Severity.FATAL, false);
                        } else {
                            // In auto-debit mode, the user confirms in a dialog first, and the
                            // amount screen opens from that dialog's callback.
                            if (CreditCardPaymentHelper.isAutoDebit()) {
                                CreditCardPaymentHelper.showPaymentConfirmDialog(PayCreditCardActivity.this,
                                    dialog -> showCardDetailFromDialog(PayCreditCardActivity.this, cardItem, true));
                            } else {
                                showCardDetail(cardItem, true);
                            }
                        }
                    }
                }

                @Override
                public void onError(JsonObject error) {
                    progress.dismissDialog();
                    showApiError(error, false);
                }
            });
        } else {
            showErrorMessage(getString(R.string.err_no_existe_saldo), false);
        }
    }

    /**
     * Fixed-amount confirmations skip the other-amount checks and go straight to the confirmation
     * request.
     */
    @Override
    public void onAmountConfirmed(Button confirmButton, CardItem cardItem, AccountItem debitAccountArs, AccountItem debitAccountUsd, String amountSelection, String amountArgStr, String amountUsdStr) {
        showPaymentConfirmation(confirmButton, cardItem, debitAccountArs, debitAccountUsd, amountSelection, amountArgStr, amountUsdStr);
    }

    /**
     * Shows progress and sends an account request built from the session user and the two product
     * mnemonics. The summary dialog is built only when that request answers. If building or
     * sending the request throws, the callback's onError runs with an empty object, so the
     * progress dialog is still dismissed and the button is re-enabled.
     */
    public final void showPaymentConfirmation(final Button confirmButton, final CardItem cardItem, final AccountItem debitAccountArs, final AccountItem debitAccountUsd, final String
        amountSelection,
                                         final String amountArgStr, final String amountUsdStr) {

        final ProgressDialogManager progress = ProgressDialogManager.getInstance();
        progress.showDialog(PayCreditCardActivity.this);

        ReceiptCallback accountsCallback = new ReceiptCallback() {

            @Override
            public void onReceiptReady(JsonObject jsonObject) {
                progress.dismissDialog();
                final PayCreditCardActivity activity = PayCreditCardActivity.this;
                // Deferred until the user presses the dialog's positive button.
                final MacroAppCompatActivity.ResultCallback2 onConfirm = result -> submitCreditCardPayment(confirmButton, cardItem, debitAccountArs, debitAccountUsd,
                    amountSelection, amountArgStr, amountUsdStr);

                // Muestra el resumen del pago y pide confirmación
                View view = View.inflate(activity, 2131559342, null);
                ((CustomFontTextView) view.findViewById(2131361891)).setText(cardItem.getDisplayName(activity));
                ((CustomFontTextView) view.findViewById(2131366054)).setText(cardItem.getLastDueDateOrDash());
                // The ARS actual-payment row is shown only for a non-empty, positive amount. An
                // empty value hides it without parsing.
                if (!TextUtils.isEmpty(CreditCardPaymentHelper.getActualPaymentAmount())
                    && Double.parseDouble(CreditCardPaymentHelper.getActualPaymentAmount()) > 0.0) {
                    ((CustomFontTextView) view.findViewById(2131365203))
                        .setText(activity.getString(2131952874, MoneyFormat.formatStringAmount(CreditCardPaymentHelper.getActualPaymentAmount())));
                } else {
                    view.findViewById(2131364923).setVisibility(View.GONE);
                }
                // Same rule for the USD actual-payment row.
                if (!TextUtils.isEmpty(CreditCardPaymentHelper.getActualPaymentAmountUsd())
                    && Double.parseDouble(CreditCardPaymentHelper.getActualPaymentAmountUsd()) > 0.0) {
                    ((CustomFontTextView) view.findViewById(2131365202))
                        .setText(activity.getString(2131952876, MoneyFormat.formatStringAmount(CreditCardPaymentHelper.getActualPaymentAmountUsd())));
                } else {
                    view.findViewById(2131363705).setVisibility(View.GONE);
                }
                TextView amountSelectionView = (CustomFontTextView) view.findViewById(2131363627);
                amountSelectionView.setText(amountSelection);
                // For any selection other than "Otro importe", the selection label is replaced
                // with the for_debit text, which carries the selection and the ARS amount. The
                // ARS-only row is also hidden here.
                if (!"Otro importe".equals(amountSelection)) {
                    ((CustomFontTextView) view.findViewById(2131365685)).setText(activity.getString(2131952724));
                    view.findViewById(2131363704).setVisibility(View.GONE);
                    amountSelectionView.setText(activity.getString(R.string.for_debit, amountSelection,
                        activity.getString(2131952874, MoneyFormat.formatAmount(Double.valueOf(amountArgStr).doubleValue()))));
                    String totalPaymentAmountUsd = cardItem.totalPaymentAmountUsd;
                    // The quotation row appears only when the card's USD total is non-null,
                    // non-empty and positive. It is formatted with the four-decimal pattern
                    // "0.0000".
                    if (totalPaymentAmountUsd != null && !TextUtils.isEmpty(totalPaymentAmountUsd)
                        && Double.parseDouble(cardItem.totalPaymentAmountUsd) > 0.0) {
                        view.findViewById(2131363706).setVisibility(View.VISIBLE);
                        ((CustomFontTextView) view.findViewById(2131365031))
                            .setText(activity.getString(2131952874, MoneyFormat.formatStringAmountWithPattern(CreditCardPaymentHelper.getQuotationFixed(), "0.0000")));
                    }
                }
                TextView arsAccountView = (CustomFontTextView) view.findViewById(2131363170);
                TextView arsAmountView = (CustomFontTextView) view.findViewById(2131362304);
                // ARS debit details need an account with a customerOperationId and an ARS amount
                // above zero. Otherwise both ARS rows are hidden.
                if (debitAccountArs != null && debitAccountArs.customerOperationId != null && !TextUtils.isEmpty(amountArgStr)
                    && Double.parseDouble(amountArgStr) > 0.0) {
                    arsAccountView.setText(debitAccountArs.getDescription());
                    arsAmountView.setText(activity.getString(2131952874, MoneyFormat.formatAmount(Double.valueOf(amountArgStr).doubleValue())));
                } else {
                    CommonHelpers.setViewsVisibility(view, 2131363702, View.GONE, 2131363704, View.GONE);
                }
                TextView usdAccountView = (CustomFontTextView) view.findViewById(2131363171);
                TextView usdAmountView = (CustomFontTextView) view.findViewById(2131362328);
                // When the USD conditions fail, the USD row is hidden. When they hold, its texts
                // are filled only if the account's mnemonic is "USD".
                if (debitAccountUsd != null && debitAccountUsd.customerOperationId != null && !TextUtils.isEmpty(amountUsdStr)
                    && Double.parseDouble(amountUsdStr) > 0.0) {
                    if ("USD".equals(debitAccountUsd.currencyMnemonic)) {
                        usdAccountView.setText(debitAccountUsd.getDescription());
                        usdAmountView.setText(activity.getString(2131952876, MoneyFormat.formatAmount(Double.parseDouble(amountUsdStr))));
                    }
                } else {
                    view.findViewById(2131363703).setVisibility(View.GONE);
                }
                // The offline notice depends on the wf.moduleStatus.mnemonic value for this
                // screen's functionality. Any value other than "ONLINE" (any case), including
                // null, counts as offline. If reading it throws, the screen is treated as online.
                boolean moduleOffline;
                try {
                    ConfigManager3 cfg = ConfigManager3.getInstance();
                    moduleOffline = !"ONLINE".equalsIgnoreCase((String) cfg.getValue(cfg.buildKey("wf.moduleStatus.mnemonic", activity.getFunctionality())));
                } catch (Exception e) {
                    e.printStackTrace();
                    moduleOffline = false;
                }
                if (moduleOffline) {
                    view.findViewById(2131364766).setVisibility(View.VISIBLE);
                } else {
                    view.findViewById(2131364766).setVisibility(View.GONE);
                }
                // The dialog is not cancelable, so the user must pick a button. The positive
                // button runs onConfirm through CreditCardPaymentHelper.onDismissClicked. The
                // negative button hands the confirm button to ReEnableButtonListener.
                new AlertDialog.Builder(activity).setView(view).setCancelable(false)
                    .setPositiveButton(2131952274, (dialog, which) -> CreditCardPaymentHelper.onDismissClicked(onConfirm, dialog, which))
                    .setNegativeButton(R.string.btn_cancel, new ReEnableButtonListener(confirmButton)).show();
            }

            // Re-enables the confirm button after reporting, so the user can try again.
            @Override
            public void onError(JsonObject jsonObject) {
                progress.dismissDialog();
                showApiError(jsonObject, false);

                confirmButton.setEnabled(true);
            }

            /**
             * Completa el proceso de pago de la tarjeta de crédito.
             */
            private void submitCreditCardPayment(final Button confirmButton, final CardItem cardItem, final AccountItem debitAccountArs, final AccountItem debitAccountUsd, final String
                amountSelection,
                                                 final String amountArgStr, final String amountUsdStr) {
                // A new progress dialog is shown because the one from the account request was
                // already dismissed in onReceiptReady.
                ProgressDialogManager.getInstance().showDialog(PayCreditCardActivity.this);

                // The activity is handed to the payment callback along with the button.
                CreditCardPaymentHelper.submitCreditCardPayment(cardItem, debitAccountArs, debitAccountUsd, amountSelection, amountArgStr, amountUsdStr, new PayCreditCardCallback(PayCreditCardActivity.this,
                    confirmButton));
            }
        };

        try {
            // REALIZAR LA CONSULTA DE CUENTAS
            final String customerId = BanelcoSessionHelper.getUserId();
            final JsonArray productsJson = new JsonArray();

            JsonObject current = new JsonObject();
            JsonUtils.putValue("CURRENT_ACCOUNT", "product.mnemonic", current);
            JsonObject saving = new JsonObject();
            JsonUtils.putValue("SAVING_ACCOUNT", "product.mnemonic", saving);
            productsJson.add(current);
            productsJson.add(saving);

            // The product array lists CURRENT_ACCOUNT and SAVING_ACCOUNT, each under the
            // "product.mnemonic" path.
            MessageBuilder messageBuilder = new ModuleStatusRequest(customerId, "SAVING_ACCOUNT", productsJson,

                "S", "18089");
            BSRequestManager.sendRequestAsync(messageBuilder.buildMessage(CHANNEL), new ModuleStatusListener(this, accountsCallback));
        } catch (Exception e) {
            e.printStackTrace();
            accountsCallback.onError(new JsonObject());
        }
    }

    /**
     * Turns empty amount strings into 0 before comparing. For "Otro importe", each amount is
     * checked against CreditCardPaymentHelper's actual-payment amounts, which must hold numeric
     * strings or parseDouble throws.
     */
    @Override
    public void onOtherAmountConfirmed(final Button confirmButton, final CardItem cardItem, final AccountItem debitAccountArs, final AccountItem debitAccountUsd, String
        amountSelection, String amountArgStr, String amountUsdStr) {

        double amountArg = !TextUtils.isEmpty(amountArgStr) ? Double.parseDouble(amountArgStr) : 0;
        double amountUsd = !TextUtils.isEmpty(amountUsdStr) ? Double.parseDouble(amountUsdStr) : 0;

        if ("Otro importe".equals(amountSelection)) {

            // Branches are checked in order. Both amounts above the actual amounts, with offline
            // allowed, gives "TOTAL". Only ARS above, with offline allowed, gives "ARG". USD above
            // gives "DOLLAR" with no offline check. Anything else goes to confirmation. Example:
            // actual amounts 1000 ARS and 50 USD, with 1500 ARS and 0 USD entered, give "ARG" when
            // offline is allowed and the confirmation dialog when it is not.
            if (amountArg > Double.parseDouble(CreditCardPaymentHelper.getActualPaymentAmount()) && amountUsd > Double.parseDouble(CreditCardPaymentHelper.getActualPaymentAmountUsd())
                && isOfflinePaymentAllowed(cardItem)) {
                showAmountFragment("TOTAL", cardItem, debitAccountArs, debitAccountUsd, amountSelection, amountArgStr, amountUsdStr, confirmButton);
            } else if (amountArg > Double.parseDouble(CreditCardPaymentHelper.getActualPaymentAmount()) && isOfflinePaymentAllowed(cardItem)) {
                showAmountFragment("ARG", cardItem, debitAccountArs, debitAccountUsd, amountSelection, amountArgStr, amountUsdStr, confirmButton);
            } else if (amountUsd > Double.parseDouble(CreditCardPaymentHelper.getActualPaymentAmountUsd())) {
                showAmountFragment("DOLLAR", cardItem, debitAccountArs, debitAccountUsd, amountSelection, amountArgStr, amountUsdStr, confirmButton);
            } else {
                showPaymentConfirmation(confirmButton, cardItem, debitAccountArs, debitAccountUsd, amountSelection, amountArgStr, amountUsdStr);
            }

        } else {
            showPaymentConfirmation(confirmButton, cardItem, debitAccountArs, debitAccountUsd, amountSelection, amountArgStr, amountUsdStr);
        }
    }

    /**
     * Determina si el pago offline está habilitado realizando el cálculo correspondiente de la fecha actual vs. la fecha de vencimiento del resumen.
     */
    public final boolean isOfflinePaymentAllowed(CardItem cardItem) {
        boolean isOfflineAllowed = false;
        ConfigManager3 cfg = ConfigManager3.getInstance();
        boolean isOfflineActive = "false".equals((String) cfg.getValue(cfg.buildKey("wf.generic.moduleStatusOffline", FUNCTIONALITY)));

        if (isOfflineActive) {
            // A value shorter than two characters, such as a lone dash, is never parsed, so the
            // method returns false.
            if (!TextUtils.isEmpty(cardItem.getLastDueDateOrDash()) && cardItem.getLastDueDateOrDash().length() >= 2) {
                final Date lastDueDate = DateUtils.parseDisplayDate(cardItem.getLastDueDateOrDash());
                // The server time is run through formatDateTime and then parseDisplayDate, so it
                // reaches the comparison through the same parser as the due date.
                final Date dueDate = DateUtils.parseDisplayDate(DateUtils.formatDateTime(CreditCardPaymentHelper.getServerTime()));
                boolean isDueDate = lastDueDate.compareTo(dueDate) == 0;

                if (isDueDate) {
                    isOfflineAllowed = DateUtils.isTimeInRange("00:00", "18:00", CreditCardPaymentHelper.getServerTime());
                } else if (DateUtils.daysBetween(dueDate, lastDueDate) > 0) {
                    isOfflineAllowed = true;
                }
            }

            if (isOfflineAllowed) {
                if (Double.parseDouble(CreditCardPaymentHelper.getActualPaymentAmountUsd()) <= 0) {
                    isOfflineAllowed = false;
                }
            }
        }

        return isOfflineAllowed;
    }

    /**
     * dateBalance is the "TOTAL", "ARG" or "DOLLAR" case chosen in onOtherAmountConfirmed. The
     * fragment replaces the container under back-stack entry "show", so Back returns to the amount
     * screen.
     */
    public void showAmountFragment(String dateBalance, CardItem cardItem, AccountItem debitAccountArs, AccountItem debitAccountUsd, String amountSelection, String amountArgStr,
                                    String amountUsdStr, Button confirmButton) {
        final AmountSelectionFragment fragment = new AmountSelectionFragment(dateBalance, cardItem, debitAccountArs, debitAccountUsd, amountSelection, amountArgStr, amountUsdStr,
            confirmButton);
        final FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
        trx.replace(R.id.cont_fragment, fragment);
        trx.addToBackStack("show");
        trx.commit();
    }

    @Override
    public String getFunctionality() {
        return FUNCTIONALITY;
    }

    /**
     * Declining the outcome simply closes the activity.
     */
    @Override
    public void onDecline() {
        finish();
    }

    /**
     * The activity finishes only after loadMovements reports back.
     */
    @Override
    public void onAccept() {
        loadMovements(result -> finish());
    }

    /**
     * Restarts the payment helper flow with a null first argument and clears the functionality
     * when it reports a result.
     */
    @Override
    public void onHelp() {
        CreditCardPaymentHelper.payCreditCard(null,
            this, true, result -> clearFunctionality());
    }

    /**
     * Returns RESULT_OK to the caller before closing.
     */
    @Override
    public void onRetry() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Returns the channel string rather than a display title.
     */
    @Override
    public String getScreenTitle() {
        return CHANNEL;
    }
}
