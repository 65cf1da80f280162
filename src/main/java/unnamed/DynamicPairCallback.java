/*
 * Continues a recovery flow after the request that changes the user's dynamic pair. An error is
 * logged under RecoveryFlow.RECU_CLAVE_O_USUARIO with the modifyAuthenticationDynamicPairToUser
 * code and then handed unchanged to the wrapped callback. A success sends a
 * ProcessCustomerPermissionRequest for AUTOGESTION_TOKEN. Whatever that request returns,
 * SelfManagementHelper.startCustomerFlow then runs with the same pair key, value, customer and
 * callback. It gets true after a permission error and false after success.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.entities.Customer;

public class DynamicPairCallback implements ReceiptCallback {

    public final String pairKey;
    public final String pairValue;
    public final MacroAppCompatActivity activity;
    public final ReceiptCallback callback;
    public final Customer customer;

    public DynamicPairCallback(Customer customer, MacroAppCompatActivity activity, String pairKey, String pairValue, ReceiptCallback callback) {
        this.customer = customer;
        this.activity = activity;
        this.pairKey =pairKey;
        this.pairValue = pairValue;
        this.callback = callback;
    }

    @Override
    public void onError(JsonObject receipt) {
        CMMError cmmError = CMMError.fromJsonOrDefault(receipt, "modifyAuthenticationDynamicPairToUser");
        RecoveryLauncher.logRecoveryError(activity, RecoveryLauncher.RecoveryFlow.RECU_CLAVE_O_USUARIO, cmmError );
        this.callback.onError(receipt);
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        ReceiptCallback processCallback = new ReceiptCallback() {

            @Override
            public void onError(JsonObject receiptError) {
                CMMError cmmError = CMMError.fromJsonOrDefault(receiptError, "processCustomerPermissionToSelfManage");
                RecoveryLauncher.logRecoveryError(activity, RecoveryLauncher.RecoveryFlow.RECU_CLAVE_O_USUARIO, cmmError);
                // A permission failure does not stop recovery: it is logged with its own code and
                // the customer flow still starts, only with true instead of false.
                SelfManagementHelper.startCustomerFlow(pairKey, pairValue, activity, true, customer, callback);
            }

            @Override
            public void onReceiptReady(JsonObject receiptReady) {
                SelfManagementHelper.startCustomerFlow(pairKey, pairValue, activity, false, customer, callback);
            }
        };
        // The permission request is executed on behalf of the system user id that
        // SelfManagementHelper reads, not on behalf of the customer.
        String operatorId = SelfManagementHelper.readSystemUserId();
        ExecutingOperatorBody body = new ExecutingOperatorBody(operatorId);
        new ProcessCustomerPermissionRequest(customer,
                "AUTOGESTION_TOKEN", "true", body)
                .execute(activity.getScreenTitle(), processCallback);
    }
}
