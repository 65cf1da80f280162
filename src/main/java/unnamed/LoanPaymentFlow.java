/*
 * Runs the loan installment payment flow. startLoanPayment chains three asynchronous calls through
 * nested ReceiptCallback instances: fetching debit accounts, fetching the installments due for the
 * selected loan, then loading module statuses. At the end it either opens the payment screen or
 * shows a message. The loan selection stored at the very start supplies the operation id and
 * currency that later steps read back. The static getters let other screens read that same stored
 * selection.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.common.LoanItem;
import ar.bramevan.custom.loan.model.TargetDataTransaction;
import ar.bramevan.custom.loan.payment.LoanInstallmentItem;
import ar.bramevan.custom.loan.payment.LoanPaymentActivity;

import java.util.ArrayList;

/**
 * Static helpers for the loan payment workflow. Values are passed between the steps through
 * ConfigManager3 keys resolved against FUNCTIONALITY, so each write must happen before the step
 * that reads it.
 */
public class LoanPaymentFlow {

    /**
     * Name of the response object whose numberOfInstallments field is copied into storage. The
     * whole object is also stored before the payment screen opens.
     */
    public static final String GENERIC = "generic";
    /**
     * Name of the response array that lists the installments due. It is also stored under the same
     * name with a "wf." prefix before the payment screen opens.
     */
    public static final String LOAN_INSTALLMENTS_TO_BE_PAID = "loanInstallmentsToBePaid";
    /**
     * Holds the same key text as WF_NUMBER_OF_INSTALLMENTS, so both constants address one stored
     * value.
     */
    public static final String NUMBER_OF_INSTALLMENTS_KEY_TO = "wf.numberOfInstallments";


    /**
     * Public and static, so its value stays readable after the payment callback returns, until the
     * next list of installments is parsed.
     */
    public static boolean existsExpiredInstallments;

    public static final String WF_EXECUTION_STATE_GENERAL = "wf.executionStateGeneral";
    public static final String WF_LOAN_SEL = "wf.loanSel";
    public static final String WF_NUMBER_OF_INSTALLMENTS = "wf.numberOfInstallments";

    /**
     * Scope passed to every resolveKey call in this class and to the account fetch.
     */
    public static final String FUNCTIONALITY = "RF-02-12";
    /**
     * Passed to buildMessage for every request here and to the account fetch.
     */
    public static final String CHANNEL = "node106z@net.technisys.RF.02.12@PR.58@DB-MB-BI";
    /**
     * loadPaymentModules stores the module status under this key, and the payment step reads it
     * back from there.
     */
    public static final String WF_MODULE_STATUS = "wf.moduleStatus.mnemonic";

    /**
     * The loan's permission object is stored first because every later step reads the customer
     * operation id or the currency from it.
     */
    public static void startLoanPayment(final MacroAppCompatActivity activity, LoanItem loan) {
        final MacroAppCompatActivity callerActivity = activity;

        try {
            JsonObject customerOperationPermission = BanelcoSessionHelper.findOperationById(loan.customerOperationId, BanelcoSessionHelper.ProductFamily.LOAN);
            ConfigManager3 appContext = ConfigManager3.getInstance();
            String key = appContext.resolveKey(WF_LOAN_SEL, FUNCTIONALITY);
            JsonUtils.storeValue(customerOperationPermission, key, appContext.context);
        } catch(Exception e) {
            // A failure to store the selection is only logged, and the account fetch still runs.
            e.printStackTrace();
        }

        ProgressDialogManager.getInstance().showDialog(activity);
        // On success, this callback checks for debit accounts before it requests the installments;
        // on error, it closes the dialog and shows the API error.
        MacroUtils.fetchAccounts(CHANNEL, "ROL@PagoPrestamosConDebitoCuenta", FUNCTIONALITY, new ReceiptCallback() {


            @Override
            public void onError(JsonObject error) {
                ProgressDialogManager.getInstance().dismissDialog();
                callerActivity.showApiError(error, false);
            }

            @Override
            public void onReceiptReady(JsonObject receipt) {
                // Without a debit account, no further request is sent and a message is shown
                // instead.
                if (MacroUtils.hasDebitAccounts(FUNCTIONALITY)) {

                    // This callback is defined here but used only by the installments request sent
                    // below. On success it loads module statuses before deciding where to go.
                    ReceiptCallback r = new ReceiptCallback() {
                        @Override
                        public void onError(JsonObject error) {
                            ProgressDialogManager.getInstance().dismissDialog();
                            callerActivity.showApiError(error, false);
                        }

                        @Override
                        public void onReceiptReady(JsonObject receipt) {
                            // The installments receipt is kept in a final local because the inner
                            // callback's own receipt parameter hides this name.
                            final JsonObject installmentsReceipt = receipt;

                            loadPaymentModules(callerActivity, new ReceiptCallback() {
                                @Override
                                public void onError(JsonObject error) {
                                    ProgressDialogManager.getInstance().dismissDialog();
                                    callerActivity.showApiError(error, false);
                                }

                                @Override
                                public void onReceiptReady(JsonObject receipt) {
                                    // The dialog closes once all three calls have returned, before
                                    // any parsing starts.
                                    ProgressDialogManager.getInstance().dismissDialog();

                                    JsonObject ombJsonObject = installmentsReceipt;
                                    String currency = getLoanCurrency();
                                    ArrayList<LoanInstallmentItem> installmentsToPay = new ArrayList<>();

                                    boolean sendToBiometric = true;
                                    existsExpiredInstallments = false;

                                    try {
                                        JsonArray loanInstallments = ombJsonObject.getArray(LOAN_INSTALLMENTS_TO_BE_PAID);
                                        // Each entry wraps its data under loanInstallment. If
                                        // parsing fails, the failure is logged and the item is
                                        // still added with whatever fields were set, together with
                                        // its raw JSON and currency.
                                        for(int i = 0; i < loanInstallments.size(); i++) {
                                            JsonObject loanInstallment = loanInstallments.getObject(i).getObject("loanInstallment");
                                            LoanInstallmentItem loanInstallmentItem = new LoanInstallmentItem();
                                            try {
                                                loanInstallmentItem.parseInstallmentFields(loanInstallment);
                                                loanInstallmentItem.checked = false;
                                            } catch (WrappedException2 e) {
                                                e.printStackTrace();
                                            }
                                            // The whole array entry is kept as JSON, not just the
                                            // inner loanInstallment object.
                                            loanInstallmentItem.loanInstallmentJson = loanInstallments.getObject(i).toString();
                                            loanInstallmentItem.currency = currency;

                                            installmentsToPay.add(loanInstallmentItem);

                                            if("VENCIDO".equals(loanInstallmentItem.status)) {
                                                // This flag is static and is cleared before each
                                                // list of installments is parsed, so it only
                                                // reflects the installments of the current loan.
                                                existsExpiredInstallments = true;
                                            }
                                        }

                                        ConfigManager3 appContext = ConfigManager3.getInstance();
                                        // For example, when generic.numberOfInstallments is 3 in
                                        // the response, 3 is stored under the
                                        // number-of-installments key.
                                        Object numberOfInstallments = JsonUtils.extractValue(GENERIC + ".numberOfInstallments", ombJsonObject);
                                        String key = appContext.resolveKey(NUMBER_OF_INSTALLMENTS_KEY_TO, FUNCTIONALITY);
                                        JsonUtils.storeValue(numberOfInstallments, key, appContext.context);

                                    } catch (WrappedException2 e) {
                                        e.printStackTrace();
                                    }

                                    // Payment is blocked only when the module status is
                                    // OFFLINE_BALANCE and at least one installment is VENCIDO. Any
                                    // other status, or a failure to read the status, lets the user
                                    // continue.
                                    try
                                    {
                                        ConfigManager3 appContext = ConfigManager3.getInstance();
                                        String key = appContext.resolveKey(WF_MODULE_STATUS, FUNCTIONALITY);
                                        String status = (String)appContext.readValue(key);

                                        if("OFFLINE_BALANCE".equals(status) && existsExpiredInstallments) {
                                            sendToBiometric = false;
                                        } else {
                                            sendToBiometric = true;
                                        }

                                    } catch(Exception e) {
                                        sendToBiometric = true;
                                        e.printStackTrace();
                                    }

                                    JsonObject ombResp = installmentsReceipt;

                                    if(sendToBiometric) {

                                        // The raw installments array is stored first. Then the
                                        // whole generic object is stored under the same key that
                                        // received the count above, which replaces that value.
                                        try {
                                            ConfigManager3 appContext = ConfigManager3.getInstance();
                                            JsonArray installments = ombJsonObject.getArray(LOAN_INSTALLMENTS_TO_BE_PAID);
                                            String key = appContext.resolveKey("wf." + LOAN_INSTALLMENTS_TO_BE_PAID, FUNCTIONALITY);
                                            JsonUtils.storeValue(installments, key, appContext.context);

                                            ConfigManager3 appContextTemp = ConfigManager3.getInstance();
                                            Object extracted = JsonUtils.extractValue(GENERIC, ombResp);
                                            String keyTemp = appContextTemp.resolveKey(WF_NUMBER_OF_INSTALLMENTS, FUNCTIONALITY);
                                            JsonUtils.storeValue(extracted, keyTemp, appContextTemp.context);

                                        } catch (WrappedException2 e) {
                                            e.printStackTrace();
                                        }

                                        // The parsed items travel in a Bundle under extraData, and
                                        // the result returns to the calling activity with request
                                        // code 501.
                                        Intent intent = new Intent(activity, LoanPaymentActivity.class);
                                        Bundle extras = new Bundle();
                                        extras.putParcelableArrayList("installmentsToPay", installmentsToPay);
                                        intent.putExtra("extraData", extras);
                                        activity.startActivityForResult(intent, 501);
                                    } else {
                                        // Shown when the status check blocks payment.
                                        callerActivity.showMessage(callerActivity.getString(R.string.ingreso_solicitud_con_saldo_deuda_desactualizado), false);
                                    }

                                }
                            });
                        }
                    };
                    try {
                        ConfigManager3 appContext = ConfigManager3.getInstance();
                        // The customer operation id is read back from the selection stored at the
                        // start of this method.
                        String key = appContext.resolveKey(WF_LOAN_SEL + ".customerOperationPermission.customerOperation.customerOperationId", FUNCTIONALITY);
                        String customerOperationId = (String)appContext.readValue(key);

                        LoanInstallmentToBePaidRequest request = new LoanInstallmentToBePaidRequest(customerOperationId);
                        ApiRequest message = request.buildMessage(CHANNEL);

                        BSRequestManager.sendRequestAsync(message, r);
                    } catch(Exception e) {
                        e.printStackTrace();
                        // A failure to build the request is reported through the error branch,
                        // which dismisses the progress dialog and shows an error.
                        r.onError(new JsonObject());
                    }
                } else {
                    ProgressDialogManager.getInstance().dismissDialog();
                    callerActivity.showMessage(callerActivity.getString(R.string.no_existen_cuentas_debito), false);
                }
            }
        });
    }


    /**
     * Builds a list of three product modules, stores it, then reads it back to build the module
     * status request. The wrapping callback stores moduleStatus.mnemonic before it passes the
     * receipt on, because startLoanPayment reads that stored status right after this callback
     * runs. Errors go straight to the caller's callback.
     */
    public static void loadPaymentModules(final MacroAppCompatActivity activity, final ReceiptCallback callback) {
        // Mount modules

        JsonArray modules = new JsonArray();

        JsonObject loanModule = new JsonObject();
        JsonObject accountModule = new JsonObject();
        JsonObject sNackModule = new JsonObject();

        JsonUtils.storeValue("LOAN", "product.mnemonic", loanModule);
        JsonUtils.storeValue("CURRENT_ACCOUNT", "product.mnemonic", accountModule);
        JsonUtils.storeValue("SAVING_ACCOUNT", "product.mnemonic", sNackModule);

        modules.add(loanModule);
        modules.add(accountModule);
        modules.add(sNackModule);

        try {
            ConfigManager3 appContext = ConfigManager3.getInstance();
            String key = appContext.resolveKey("wf.modules", FUNCTIONALITY);
            JsonUtils.storeValue(modules, key, appContext.context);
        } catch(Exception e) {
            e.printStackTrace();
        }

        String userId = BanelcoSessionHelper.getUserId();

        ConfigManager3 appContext = ConfigManager3.getInstance();
        String keyTemp = appContext.resolveKey("wf.modules", FUNCTIONALITY);
        JsonArray modulesJson = (JsonArray)appContext.readValue(keyTemp);

        ModuleStatusRequest builder = new ModuleStatusRequest(userId, "LOAN", modulesJson, "S", "18057");

        ReceiptCallback r = new ReceiptCallback() {
            @Override
            public void onError(JsonObject error) {
                callback.onError(error);
            }

            @Override
            public void onReceiptReady(JsonObject receipt) {

                try
                {
                    // A failure to extract or store the status is only logged. The caller's
                    // callback still receives the receipt.
                    Object statusJson = JsonUtils.extractValue("moduleStatus.mnemonic", receipt);
                    String status = (String) statusJson;

                    ConfigManager3 appContext = ConfigManager3.getInstance();
                    String key = appContext.resolveKey(WF_MODULE_STATUS, FUNCTIONALITY);
                    JsonUtils.storeValue(status, key, appContext.context);

                } catch(Exception e) {
                    e.printStackTrace();
                }

                callback.onReceiptReady(receipt);
            }
        };
        BSRequestManager.sendRequestAsync(builder.buildMessage(CHANNEL), r);
    }

    /**
     * Reads the currency short description of the stored selection. Returns an empty string if the
     * read throws.
     */
    public static String getLoanCurrency() {
        try {
            ConfigManager3 appContext = ConfigManager3.getInstance();
            String path = WF_LOAN_SEL + ".customerOperationPermission.customerOperation.currency.shortDesc";
            String pathWithFunctionality = appContext.resolveKey(path, FUNCTIONALITY);
            return (String)appContext.readValue(pathWithFunctionality);
        } catch(Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns null, not an empty string, when the read throws.
     */
    public static String getExecutionState() {
        try {
            ConfigManager3 appContext = ConfigManager3.getInstance();
            String pathWithFunctionality = appContext.resolveKey(WF_EXECUTION_STATE_GENERAL, FUNCTIONALITY);
            return (String)appContext.readValue(pathWithFunctionality);
        } catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Exceptions are not caught here, unlike in the other getters. The currency is joined as an
     * Object, so a stored "$" is placed directly before MoneyFormat's text with no space, and a
     * missing value yields the text "null" before the amount.
     */
    public static String formatLoanAmount(double amount){
        ConfigManager3 appContext = ConfigManager3.getInstance();
        String path = WF_LOAN_SEL + ".customerOperationPermission.customerOperation.currency.shortDesc";
        String keyPathWithFunctionality = appContext.resolveKey(path, FUNCTIONALITY);
        Object currency = appContext.readValue(keyPathWithFunctionality);

        String value = MoneyFormat.formatAmount(amount);
        return currency + value;
    }

    /**
     * Collects the targetDataTransaction of each entry under
     * transactionSet.targetDataTransactions. On any failure it returns the transactions parsed so
     * far, possibly none, instead of throwing.
     */
    public static ArrayList<TargetDataTransaction> parseTargetDataTransactions(JsonObject message) {
        // This local variable has the same name as the type, so JsonObject in the expressions
        // below refers to the variable.
        JsonObject JsonObject = message;
        ArrayList<TargetDataTransaction> targetDataTransactions;

        targetDataTransactions = new ArrayList<>();
        try {
            JsonArray transactionsArray = JsonObject.getObject("transactionSet").getArray("targetDataTransactions");
            for(int i = 0; i < transactionsArray.size(); i++) {
                TargetDataTransaction transaction = new TargetDataTransaction(transactionsArray.getObject(i).getObjectValue("targetDataTransaction"));
                targetDataTransactions.add(transaction);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return targetDataTransactions;
    }

    /**
     * Reads operationId, a different field from the customerOperationId used to build requests.
     * Returns an empty string on failure.
     */
    public static String getLoanOperationId() {
        try {
            ConfigManager3 appContext = ConfigManager3.getInstance();
            String path = WF_LOAN_SEL + ".customerOperationPermission.customerOperation.operationId";
            String pathWithFunctionality = appContext.resolveKey(path, FUNCTIONALITY);
            return (String)appContext.readValue(pathWithFunctionality);
        } catch(Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The stored selection is wrapped under a loan key before parsing. On failure the method
     * returns a freshly constructed LoanItem.
     */
    public static LoanItem getSelectedLoan() {
        LoanItem loanItem = new LoanItem();
        try {
                ConfigManager3 appContext = ConfigManager3.getInstance();
                String key = appContext.resolveKey(WF_LOAN_SEL, FUNCTIONALITY);
                JsonObject loanSel = (JsonObject)appContext.readValue(key);
                JsonObject loanJson = new JsonObject();
                loanJson.putObject("loan", loanSel);
                loanItem = LoanItem.parseLoan(loanJson);
        } catch(Exception e) {
            e.printStackTrace();
        }
        return loanItem;
    }


    /**
     * Sends the auto-debit request for the stored selection's customer operation id, and the
     * callback receives the server's answer.
     */
    public static void loadCustomerOperation(MacroAppCompatActivity activity, ReceiptCallback callback) {
        try {
            String operationId;
            ConfigManager3 appContext = ConfigManager3.getInstance();
            String keyPathLoan = appContext.resolveKey(WF_LOAN_SEL + ".customerOperationPermission.customerOperation.customerOperationId", FUNCTIONALITY);
            operationId = (String)appContext.readValue(keyPathLoan);

            LoanAutoDebitRequest request = new LoanAutoDebitRequest(operationId);
            ApiRequest message = request.buildMessage(CHANNEL);

            BSRequestManager.sendRequestAsync(message, callback);
        } catch(Exception e) {
            e.printStackTrace();
            // A build failure reaches the callback as an empty receipt, not as an error.
            callback.onReceiptReady(new JsonObject());
        }
    }

}
