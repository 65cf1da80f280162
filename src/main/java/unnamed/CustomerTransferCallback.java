/*
 * Drives the own-accounts transfer start after a receipt arrives. It checks that the session holds
 * at least one ARS and one USD account. It then fetches accounts, asks the server whether the time
 * falls inside a 09:00–18:00 window, and, if so, requests a quotation whose reply goes to an
 * ActivityRedirectCallback. Every failure path closes the shared progress dialog and shows a
 * message through the host activity. The path outside the window closes it and shows the hours
 * dialog instead.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.common.ProductItem;

public class CustomerTransferCallback implements ReceiptCallback {

    public final MacroAppCompatActivity activity;
    public final MacroAppCompatActivity.ResultCallback2 listener;
    /**
     * Passed unchanged to every error display, to the hours listener, to the redirect callback and
     * as the last flag of the hours dialog.
     */
    public final boolean onSuccess;

    public CustomerTransferCallback(MacroAppCompatActivity activity, boolean onSuccess, MacroAppCompatActivity.ResultCallback2 listener) {
        this.activity = activity;
        this.onSuccess = onSuccess;
        this.listener = listener;
    }

    @Override
    public void onError(JsonObject response) {
        ProgressDialogManager.getInstance().dismissDialog();
        int size = response.size();
        // An empty reply, judged either by size or by its text "{}", gets the no-product message
        // instead of a server message.
        if (size <= 0 || response.toString().equals("{}")) {
            this.activity.showErrorMessage(this.activity.getString(R.string.tron__message_without_banelco_product), this.onSuccess);
        } else {
            this.activity.showErrorMessage(MacroUtils.getErrorMessage(response), this.onSuccess);
        }
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        // Accounts are counted by currency mnemonic and other currencies are ignored. For example,
        // two ARS and zero USD accounts fail the check below and reach the else branch.
        int arsCount = 0;
        int usdCount = 0;
        for (int i = 0; i < BanelcoSessionHelper.getAccountItems().size(); ++i) {
            ProductItem item = (AccountItem)BanelcoSessionHelper.getAccountItems().get(i);
            if (item.currencyMnemonic.contentEquals("ARS")) {
                ++arsCount;
            } else if (item.currencyMnemonic.contentEquals("USD")) {
                ++usdCount;
            }
        }
        if (arsCount >= 1 && usdCount >= 1) {
            // The progress dialog stays open through the account fetch, the hours check and the
            // quotation request. The failure branches below close it.
            // The exchange screen reads the accounts both as debit and as credit accounts of RF-13-20.
            MacroUtils.fetchAccountsFromServer("node57z@net.technisys.RF.13.20@PR.58@DB-MB-BI", "ROL@TransferenciasMisCuentas", true, true, "RF-13-20", new TransferReceiptCallback(activity, new ReceiptCallback() {
                @Override
                public void onReceiptReady(JsonObject accountsResponse) {
                    MacroAppCompatActivity hostActivity = activity;
                    boolean success = onSuccess;
                    // The Boolean answer of the hours check is routed into proceedWithTransfer,
                    // together with the captured activity, flag and listener.
                    MacroAppCompatActivity.ResultCallback2 resultCallback = (MacroAppCompatActivity.ResultCallback2<Boolean>) result -> proceedWithTransfer(hostActivity, success, CustomerTransferCallback.this.listener, result);

                    // time window sent with the time-limit verification request
                    GenericParamsBuilder genericParamsBuilder = new GenericParamsBuilder();
                    genericParamsBuilder.setStringParam("initialHour", "09:00:00");
                    genericParamsBuilder.setStringParam("finishHour", "18:00:00");
                    MessageBuilder messageBuilder = new LimitTimeVerificationRequest(genericParamsBuilder);
                    // The listener is given resultCallback, which is the only route from the hours
                    // reply to proceedWithTransfer.
                    HoursRequestListener messageListener = new HoursRequestListener(resultCallback, hostActivity, onSuccess);
                    BSRequestManager.sendRequestAsync(messageBuilder.buildMessage("node57z@net.technisys.RF.13.20@PR.58@DB-MB-BI"), messageListener);
                }

                // Inside the window, it sends a quotation request for the session user and hands
                // the reply to the redirect callback, leaving the dialog open for that step.
                // Outside the window, it closes the dialog and shows the hours dialog.
                private static void proceedWithTransfer(MacroAppCompatActivity activity, boolean restricted, MacroAppCompatActivity.ResultCallback2 listener, Boolean withinLimit) {
                    if (withinLimit) {
                        ActivityRedirectCallback redirectCallback = new ActivityRedirectCallback(activity, restricted, listener);
                        MessageBuilder request = new SingleSelectQuotationRequest(BanelcoSessionHelper.getUserId());
                        EventForwardingListener forwardingListener = new EventForwardingListener(redirectCallback);
                        BSRequestManager.sendRequestAsync(request.buildMessage("node57z@net.technisys.RF.13.20@PR.58@DB-MB-BI"), forwardingListener);
                        return;
                    }
                    ProgressDialogManager.getInstance().dismissDialog();
                    BankingHelper.showHoursDialog(activity, true, false, restricted);
                }

                @Override
                public void onError(JsonObject accountsResponse) {
                    // The account fetch failed, so the dialog is closed before the API error is
                    // shown.
                    ProgressDialogManager.getInstance().dismissDialog();
                    activity.showApiError(accountsResponse, onSuccess);
                }
            }));
        } else {
            // Missing either currency ends the flow here, with the same message used for an empty
            // error reply.
            ProgressDialogManager.getInstance().dismissDialog();
            this.activity.showErrorMessage(this.activity.getString(R.string.tron__message_without_banelco_product), this.onSuccess);
        }
    }
}
