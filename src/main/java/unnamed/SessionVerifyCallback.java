/*
 * Counterpart of SessionRegistrationCallback used by checkSystemUserSession: a Success
 * verification result sends the system user request handled by SessionLogCallback, while other
 * results and errors end the chain.
 */
package unnamed;

import ar.bramevan.custom.selfManagement.result.VerifyCustomerInMacroRes;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class SessionVerifyCallback implements ReceiptCallback {
    public final String systemUserId;


    public SessionVerifyCallback(String str) {
        this.systemUserId = str;
    }


    @Override
    public void onReceiptReady(@NotNull JsonObject json) {
        Intrinsics.checkNotNullParameter(json, "response");
        VerifyCustomerInMacroRes verifyCustomerInMacroRes = VerifyCustomerInMacroRes.parse(json);
        if (verifyCustomerInMacroRes instanceof VerifyCustomerInMacroRes.Success) {
            MessageBuilder messageBuilder = new SingleSelectSystemUserRequest(this.systemUserId);
            MessageBuilder request = messageBuilder;
            // No path reports back to a caller; the only effect is the feedback that
            // SessionLogCallback stores.
            BSRequestManager.sendRequestAsync(request.buildMessage("node106z@net.technisys.RF.50.03@PR.58@DB-MB-BI"), new SessionLogCallback(verifyCustomerInMacroRes));
        }
    }


    @Override
    public void onError(@NotNull JsonObject json) {
        Intrinsics.checkNotNullParameter(json, "response");
    }
}
