/*
 * Runs a loan installment payment as a series of fragment steps. It first shows the installment
 * list, then in onInstallmentsSelected stores the chosen installments in the shared config
 * context, filters debit accounts by overdraft and currency, and opens the account step.
 * onAccountSelected stores the account in the context, loads payment modules and shows a
 * confirmation dialog, whose accept button calls executeLoanPayment. That request maps the stored
 * context keys into the request fields, so both selection steps must run before it.
 */
package ar.bramevan.custom.loan.payment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.common.LoanItem;
import ar.bramevan.custom.widget.CustomFontTextView;

import com.qualevik.dmds.R;

import java.util.ArrayList;

import unnamed.BSRequestManager;
import unnamed.BanelcoSessionHelper;
import unnamed.LoanPaymentCallbackDelegate;
import unnamed.ClickTracker;
import unnamed.CommonHelpers;
import unnamed.ConfigManager3;
import unnamed.DynatraceInstrumentation;
import unnamed.EmailMasker;
import unnamed.JsonArray;
import unnamed.JsonObject;
import unnamed.JsonUtils;
import unnamed.KeysMapping;
import unnamed.LoanInstallmentsFragment;
import unnamed.LoanInstallmentsFragment2;
import unnamed.LoanPaymentCallback;
import unnamed.LoanPaymentConfirmationFragment;
import unnamed.LoanPaymentErrorFragment;
import unnamed.LoanPaymentFlow;
import unnamed.LoanPaymentMultiErrorFragment;
import unnamed.LoanPaymentWithKeyRequest;
import unnamed.MacroUtils;
import unnamed.MessageBuilder;
import unnamed.ProgressDialogManager;
import unnamed.ReceiptCallback;
import unnamed.WrappedException2;

/**
 * Acts as the listener for every step fragment, so all step transitions are driven from here.
 */
public class LoanPaymentActivity extends MacroAppCompatActivity implements LoanInstallmentsFragment2.OnInstallmentSelectedListener, LoanInstallmentsFragment.OnLoanPaymentSelectInstallmentsFragmentInteractionListener, LoanPaymentConfirmationFragment.OnLoanPaymentConfirmationListener, LoanPaymentErrorFragment.OnLoanPaymentErrorListener, LoanPaymentMultiErrorFragment.OnLoanPaymentMultiErrorFragmentInteractionListener {

    /**
     * Filled from the launching Intent and also copied into the static
     * LoanInstallmentsFragment2.loanInstallmentItems, which the first step reads.
     */
    public ArrayList<LoanInstallmentItem> mLoanInstallmentItems;
    /**
     * Set in onInstallmentsSelected, and kept in the saved state when the activity is recreated.
     * showConfirmationDialog reads both, so they are null and 0 until then.
     */
    public ArrayList<LoanInstallmentItem> selectedItems;
    /**
     * Sum passed from the installment step. It is the threshold for the account filter, it is
     * shown in the dialog, and it is saved across recreation.
     */
    public double totalAmount;

    /**
     * Marks the account and loan product families for reload in BanelcoSessionHelper after a
     * payment.
     */
    public static void clearCachedProducts(LoanPaymentActivity activity) {
        BanelcoSessionHelper.markFamilyReload(BanelcoSessionHelper.ProductFamily.ACCOUNT);
        BanelcoSessionHelper.markFamilyReload(BanelcoSessionHelper.ProductFamily.LOAN);
    }

    @Override
    public String getScreenTitle() {
        // The same string is the service id that executeLoanPayment passes to buildMessage.
        return "node106z@net.technisys.RF.02.12@PR.58@DB-MB-BI";
    }

    @Override
    public String getFunctionality() {
        // "RF-02-12" is also the functionality key used for every config lookup in this class.
        return "RF-02-12";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131558504);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(2131954033));
        // The subtitle includes the loan operation id held by LoanPaymentFlow.
        toolbar.setSubtitle(getString(2131954032, LoanPaymentFlow.getLoanOperationId()));

        setSupportActionBar(toolbar);//set 3 Dots
        //set back arrow
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        }

        Intent intent = getIntent();
        // If the "extraData" bundle is absent, mLoanInstallmentItems stays null and null is copied
        // to the fragment's static list.
        Bundle b = intent.getBundleExtra("extraData");
        if (b != null) {
            this.mLoanInstallmentItems = b.getParcelableArrayList("installmentsToPay");
        }
        // This runs before the saved-state return, so a recreated activity sets the static list
        // again as well.
        LoanInstallmentsFragment2.loanInstallmentItems = this.mLoanInstallmentItems;

        // A recreated activity (a rotation) keeps the step the fragment manager restored, and the
        // selection that step was opened with.
        if (savedInstanceState != null) {
            this.selectedItems = savedInstanceState.getParcelableArrayList("selectedItems");
            this.totalAmount = savedInstanceState.getDouble("totalAmount");
            // Returning here keeps the fragment manager from getting a fresh first step on top of
            // the restored one.
            return;
        }

        Fragment selectInstallmentsFragment = new LoanInstallmentsFragment2();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The first step is not added to the back stack, so pressing back on it closes the
        // activity.
        fragmentTransaction.replace(R.id.frame_container_step, selectInstallmentsFragment);
        fragmentTransaction.commit();


    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that showConfirmationDialog still has the selection and total after a rotation.
        outState.putParcelableArrayList("selectedItems", this.selectedItems);
        outState.putDouble("totalAmount", this.totalAmount);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        DynatraceInstrumentation.onOptionsItemSelected(item);


        boolean t;
        try{
            int id = item.getItemId();

            // Up is treated as back, which pops "step2" if present or closes the activity. The
            // super call still runs afterwards.
            if (id == android.R.id.home) {
                this.onBackPressed();
            }
            t = super.onOptionsItemSelected(item);
            return t;
        } finally {
            // Runs in finally so the click tracker is closed even if the handling throws.
            ClickTracker.exitCallback(ClickTracker.ClickEvent.OptionsItemSelected);
        }
    }

    @Override
    public void onRetry3() {
        // Reports RESULT_OK; SelectLoanToPayActivity.onActivityResult finishes on that code.
        this.setResult(RESULT_OK);
        this.finish();
    }

    @Override
    public void onPaymentConfirm() {

        // The result is set at once, but finish waits until loadMovements calls back. The callback
        // argument is ignored.
        this.setResult(RESULT_OK);
        ResultCallback2 callback = (p) -> {
            this.finish();
        };
        loadMovements(callback);

    }

    @Override
    public void onInstallmentsSelected(ArrayList<LoanInstallmentItem> selectedItems, double totalAmount) {
        // Stored before the JSON work, so the selection is kept even if building the context array
        // fails.
        this.selectedItems = selectedItems;

        try {
            // Each selected item's loanInstallmentJson becomes one array element, and an item
            // whose JSON fails to parse is skipped with a stack trace. The array is written to the
            // context key configured as "wf.loanInstallmentsSel", which executeLoanPayment later
            // expands per element.
            JsonArray jsonArray = new JsonArray();
            for(LoanInstallmentItem item: selectedItems) {
                try {
                    jsonArray.add(new JsonObject(item.loanInstallmentJson));
                } catch (WrappedException2 wrappedException2) {
                    wrappedException2.printStackTrace();
                }
            }
            ConfigManager3 cm = ConfigManager3.getInstance();
            JsonUtils.setContextValue(jsonArray, cm.getConfigValue("wf.loanInstallmentsSel", "RF-02-12"), cm.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Assigned after the JSON step, whatever that step's outcome.
        this.totalAmount = totalAmount;
        // Filtra las cuentas que tengan al menos el mismo monto
        ArrayList<AccountItem> accountSelForPayment = new ArrayList<AccountItem>();
        ArrayList<AccountItem> accounts = (ArrayList<AccountItem>) MacroUtils.getDebitAccounts("RF-02-12");
        // An account is offered only if its overdraft covers the total, its currency is not "USD",
        // and it is not both CURRENT_ACCOUNT and CURRENT_ACCOUNT_5. For example, with a total of
        // 1500 an account with overdraft "2000" is kept and one with "1000" is dropped. An empty
        // overdraft counts as 0, so it passes only when the total is 0 or less.
        if (accounts.size() > 0) {
            for (AccountItem item : accounts) {
                double overdraft = 0;
                if (!TextUtils.isEmpty(item.overdraftAmount))
                    overdraft = Double.parseDouble(item.overdraftAmount);
                if (overdraft >= totalAmount) {
                    // Las cuentas en U$S no se ofrecen para el débito
                    if (!item.currencyMnemonic.equals("USD")) {
                        if (!"CURRENT_ACCOUNT".equals(item.productMnemonic) || !"CURRENT_ACCOUNT_5".equals(item.subProductMnemonic)) {
                            accountSelForPayment.add(item);
                        }
                    }
                }
            }
        }
        String loanOperationId = LoanPaymentFlow.getLoanOperationId();
        Fragment fragment = new LoanInstallmentsFragment();
        Bundle args = new Bundle();
        args.putDouble("totalAmount", this.totalAmount);
        args.putParcelableArrayList("installments", this.selectedItems);
        args.putParcelableArrayList("debitAccounts", accountSelForPayment);
        args.putString("loanNumber", loanOperationId);
        fragment.setArguments(args);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Added to the back stack as "step2", so back returns to the installment list.
        fragmentTransaction.addToBackStack("step2");
        fragmentTransaction.replace(R.id.frame_container_step, fragment);
        fragmentTransaction.commit();


    }

    /**
     * Shows a progress dialog and sends the payment request asynchronously, with
     * LoanPaymentCallback receiving the outcome through LoanPaymentCallbackDelegate. If building
     * the request throws, the callback's onError gets an empty JsonObject instead.
     */
    public static void executeLoanPayment(LoanPaymentActivity activity) {
        ProgressDialogManager.getInstance().showDialog(activity);
        LoanPaymentCallback accountCallback = new LoanPaymentCallback(activity);
        try {
            KeysMapping localKeysMapping = new KeysMapping();

            // Each entry maps a context key on the left to a request field on the right.
            localKeysMapping.keysMapping.put("wf.installmentKeys", "installmentKeys");
            localKeysMapping.keysMapping.put("wf.loanSel.customerOperationPermission.customerOperation.operationId", "transactionSet.customerOperation.operationId");
            localKeysMapping.keysMapping.put("wf.accountSel.customerOperationPermission.customerOperation.customerOperationId", "transactionSet.sourceDataTransaction.customerOperation.customerOperationId");
            // The "[]" keys map element by element, so each selected installment becomes one
            // targetDataTransaction with its amount and installment number. The number matches the
            // installmentNumber field of TargetDataLoanPayment.
            localKeysMapping.keysMapping.put("wf.loanInstallmentsSel[].loanInstallment.liAmount", "transactionSet.targetDataTransactions[].targetDataTransaction.amount");
            localKeysMapping.keysMapping.put("wf.loanInstallmentsSel[].loanInstallment.liInstallmentNumber", "transactionSet.targetDataTransactions[].targetDataTransaction.targetDataLoanPayment.installmentNumber");


            // The accountSel keys read values that onAccountSelected stored. This method therefore
            // depends on that step having run first.
            localKeysMapping.keysMapping.put("wf.loanSel.customerOperationPermission.customerOperation.customerOperationId", "transactionSet.customerOperation.customerOperationId");
            localKeysMapping.keysMapping.put("wf.accountSel.account.overdraftAmount", "transactionSet.sourceDataTransaction.customerOperation.overdraftAmount");
            localKeysMapping.keysMapping.put("wf.loanSel.isItUvaLoan", "transactionSet.customerOperation.isItUvaLoan");

            JsonObject schema = ConfigManager3.getInstance().requestWithMapping(localKeysMapping, "RF-02-12");
            MessageBuilder messageBuilder = new LoanPaymentWithKeyRequest(schema);
            LoanPaymentCallbackDelegate callbackDelegate = new LoanPaymentCallbackDelegate(accountCallback);
            // Uses the same service id that getScreenTitle returns.
            BSRequestManager.sendRequestAsync(messageBuilder.buildMessage("node106z@net.technisys.RF.02.12@PR.58@DB-MB-BI"), callbackDelegate);
        } catch (Exception e) {
            e.printStackTrace();
            accountCallback.onError(new JsonObject());
        }
    }

    /**
     * Builds the confirmation layout from the loan in LoanPaymentFlow, the activity's
     * selectedItems and totalAmount, and the chosen account. Only the positive button calls the
     * callback, with null, and cancel just dismisses.
     */
    public static void showConfirmationDialog(LoanPaymentActivity activity, AccountItem selectedAccount, ResultCallback2 callback) {
        //Construir modal con detalle
        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialogLayout = inflater.inflate(2131559215, null);

        LoanItem item = LoanPaymentFlow.getSelectedLoan();

        // Alias, sin un titulo especial
        if (!TextUtils.isEmpty(item.alias)) {
            CustomFontTextView alias = dialogLayout.findViewById(R.id.confirmation_dialog_alias);
            CommonHelpers.setTextAndVisibility(alias, item.alias, dialogLayout, R.id.confirmation_dialog_meaning_alias, View.VISIBLE);
        }

        // Tipo de préstamo
        CustomFontTextView loanType = (CustomFontTextView) dialogLayout.findViewById(R.id.confirmation_dialog_tipo_cuenta);
        loanType.setText(item.name);

        //Saldo de capital
        CustomFontTextView remainingAmount = (CustomFontTextView) dialogLayout.findViewById(R.id.confirmation_dialog_saldo_disponible);
        remainingAmount.setText(item.formatDueCapitalBalance());
        //Numero de préstamo
        CustomFontTextView loanOperationIdTextView = (CustomFontTextView) dialogLayout.findViewById(R.id.confirmation_dialog_id_numeroAdhesion);
        loanOperationIdTextView.setText(LoanPaymentFlow.getLoanOperationId());
        //Cuotas seleccionadas
        CustomFontTextView installmentLabelTextView = (CustomFontTextView) dialogLayout.findViewById(R.id.confirmation_dialog_id_numeroServicio);
        String installmentIDs = null;
        // Joins the installment numbers with ", " and cuts off the last separator, so numbers 3
        // and 4 give "3, 4, " and then "3, 4". With no selection the text is set to null.
        if (!activity.selectedItems.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (LoanInstallmentItem selectedItem : activity.selectedItems) {
                builder.append(selectedItem.number).append(", ");
            }
            String labels = builder.toString();
            installmentIDs = labels.substring(0, labels.lastIndexOf(", "));
        }
        installmentLabelTextView.setText(installmentIDs);

        // The due date row is shown only for exactly one installment, because several installments
        // have no single date.
        if (activity.selectedItems.size() == 1) {
            //Vencimiento
            dialogLayout.findViewById(R.id.confirmation_dialog_detalle_vencimiento).setVisibility(View.VISIBLE);
            LoanInstallmentItem first = activity.selectedItems.get(0);
            CustomFontTextView dueDate = (CustomFontTextView) dialogLayout.findViewById(R.id.confirmation_dialog_vencimiento);
            dueDate.setText(first.paymentDueDate);
        }

        //Cuenta débito
        CustomFontTextView debitAccountNumber = (CustomFontTextView) dialogLayout.findViewById(R.id.confirmation_dialog_cuenta_origen);
        // The debit account number is shown masked through EmailMasker.mask.
        debitAccountNumber.setText(EmailMasker.mask(selectedAccount.number));

        //Total
        CustomFontTextView totalAmountTextView = (CustomFontTextView) dialogLayout.findViewById(R.id.confirmation_dialog_monto);
        totalAmountTextView.setText(LoanPaymentFlow.formatLoanAmount(activity.totalAmount));

        //Info offline
        boolean isOffline = false;
        try {
            ConfigManager3 cm = ConfigManager3.getInstance();
            // Any module status other than "ONLINE" counts as offline. If the lookup throws,
            // isOffline stays false and the offline message stays hidden.
            String moduleStatus = (String) cm.getValue(cm.getConfigValue("wf.moduleStatus.mnemonic", "RF-02-12"));
            isOffline = !"ONLINE".equals(moduleStatus) ? true : false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isOffline) {
            // Si esta caido el servicio se mostrar el mensjae.
            dialogLayout.findViewById(R.id.confirmation_dialog_message3_linear_layout).setVisibility(View.VISIBLE);
        } else {
            dialogLayout.findViewById(R.id.confirmation_dialog_message3_linear_layout).setVisibility(View.GONE);
        }


        new AlertDialog.Builder(activity)
            .setView(dialogLayout)
            .setPositiveButton(2131952274, (dialog, which) -> {
                dialog.dismiss();
                callback.onResult(null);
            })
            .setNegativeButton(R.string.btn_cancel, (dialog, which) -> {
                dialog.dismiss();
            })
            .show();
    }

    /**
     * Stores the account's customerOperationId and overdraftAmount in the context before loading
     * payment modules, because executeLoanPayment maps those keys into the request. The progress
     * dialog is dismissed in both the error and the ready callback. On success the dialog's accept
     * button starts the payment.
     */
    @Override
    public void onAccountSelected(AccountItem account) {
        ProgressDialogManager.getInstance().showDialog(this);
        try {
            ConfigManager3 cm = ConfigManager3.getInstance();
            JsonUtils.setContextValue(account.customerOperationId, cm.getConfigValue("wf.accountSel.customerOperationPermission.customerOperation.customerOperationId", "RF-02-12"), cm.context);
            ConfigManager3 cm1 = ConfigManager3.getInstance();
            JsonUtils.setContextValue(account.overdraftAmount, cm1.getConfigValue("wf.accountSel.account.overdraftAmount", "RF-02-12"), cm1.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LoanPaymentFlow.loadPaymentModules(this, new ReceiptCallback() {
            @Override
            public void onError(JsonObject err) {
                ProgressDialogManager.getInstance().dismissDialog();
                showApiError(err, false);
            }

            @Override
            public void onReceiptReady(JsonObject receipt) {
                ProgressDialogManager.getInstance().dismissDialog();
                showConfirmationDialog(LoanPaymentActivity.this, account, p -> executeLoanPayment(LoanPaymentActivity.this));
            }
        });
    }
}
