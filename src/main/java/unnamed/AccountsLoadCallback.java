/*
 * Handles the reply to the third-party accounts request in the transfer flow. On success, when
 * debit accounts exist and the session uses a mobile soft token, it sends a customer lookup whose
 * answer goes to a CustomerRequestCallback. In every other case it shows a connection error, a
 * transfer-failed message or the API error through the activity held by the TransferFlowCallback.
 */
package unnamed;

import ar.bramevan.R;
import ar.bramevan.communication.services.common.entities.Customer;

public class AccountsLoadCallback implements ReceiptCallback {
    /**
     * Holds the shared flow state that this class and CustomerRequestCallback read: the activity,
     * account book, result callback and close-on-error flag.
     */
    public final TransferFlowCallback transferFlow;

    public AccountsLoadCallback(final TransferFlowCallback transferFlowCallback){
        this.transferFlow = transferFlowCallback;
    }

    @Override
    public void onError(final JsonObject errorResult) {
        ProgressDialogManager.getInstance().dismissDialog();
        transferFlow.activity.showApiError(errorResult, transferFlow.closeOnError);
    }

    @Override
    public void onReceiptReady(final JsonObject receipt) {
        if (MacroUtils.hasDebitAccounts("RF-13-01")) {
            if (BanelcoSessionHelper.isSoftTokenMobile()) {
                CustomerRequestCallback customerRequestCallback = new CustomerRequestCallback( this );
                Customer customer = new Customer();
                customer.setIdentificationTypeMnemonic(BanelcoSessionHelper.getIdentificationTypeMnemonic());
                customer.identificationNumber = BanelcoSessionHelper.getIdentificationNumber();
                MessageBuilder messageBuilder = new SingleSelectCustomerRequest(customer);
                ForwardingCallback6 lookupCallback = new ForwardingCallback6(customerRequestCallback);
                BSRequestManager.sendRequestAsync(messageBuilder.buildMessage("node2z@net.technisys.RF.13.01@PR.58@DB-MB-BI"), lookupCallback);
            }
            else{
                transferFlow.activity.showConnectionError(transferFlow.closeOnError);
            }
        }
        else {
            ProgressDialogManager.getInstance().dismissDialog();
            transferFlow.activity.showMessage(transferFlow.activity.getString(R.string.transfer_failed), transferFlow.closeOnError);
        }
    }

}
