/*
 * Handles the customer verification reply for ensureSystemUserSession. A Success result sends a
 * second request for the system user, which SessionClosureCallback handles and reports to the
 * listener. Any other parsed result reports success at once, and an error response reports
 * onError.
 */
package unnamed;

import ar.bramevan.custom.selfManagement.result.VerifyCustomerInMacroRes;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class SessionRegistrationCallback implements ReceiptCallback {

    public final String systemUserId;

    public final SystemUserSession.SessionListener listener;


    public SessionRegistrationCallback(String systemUserId, SystemUserSession.SessionListener sessionListener) {
        this.systemUserId = systemUserId;
        this.listener = sessionListener;
    }


    @Override
    public void onError(@NotNull JsonObject json) {
        Intrinsics.checkNotNullParameter(json, "response");
        this.listener.onError();
    }


    @Override
    public void onReceiptReady(@NotNull JsonObject json) {
        Intrinsics.checkNotNullParameter(json, "response");
        VerifyCustomerInMacroRes verifyCustomerInMacroRes = VerifyCustomerInMacroRes.parse(json);
        if (verifyCustomerInMacroRes instanceof VerifyCustomerInMacroRes.Success) {
            MessageBuilder messageBuilder = new SingleSelectSystemUserRequest(this.systemUserId);
            MessageBuilder messageBuilder2 = messageBuilder;
            // The listener is handed on, so on this path onSuccess or onError fires only when the
            // second request completes.
            BSRequestManager.sendRequestAsync(messageBuilder2.buildMessage("node106z@net.technisys.RF.50.03@PR.58@DB-MB-BI"), new SessionClosureCallback(verifyCustomerInMacroRes, this.listener));
            return;
        }
        this.listener.onSuccess();
    }
}
