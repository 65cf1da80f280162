/*
 * Same storing step as SessionClosureCallback but without a listener. A successful response is
 * turned into session-closure feedback properties and saved to the preferences session store,
 * while errors are ignored.
 */
package unnamed;

import ar.bramevan.ApplicationContext;
import ar.bramevan.custom.feedback.data.CierreSesionProperties;
import ar.bramevan.custom.selfManagement.result.VerifyCustomerInMacroRes;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class SessionLogCallback implements ReceiptCallback {
    public final VerifyCustomerInMacroRes result;

    public SessionLogCallback(VerifyCustomerInMacroRes verifyCustomerInMacroRes) {
        this.result = verifyCustomerInMacroRes;
    }


    @Override
    public void onReceiptReady(@NotNull JsonObject json) {
        Intrinsics.checkNotNullParameter(json, "response");
        // The Success cast relies on SessionVerifyCallback creating this callback only for a
        // Success result; the last argument is always an empty string.
        CierreSesionProperties result = CierreSesionProperties.CREATOR.fromCustomerInMacro(
                (VerifyCustomerInMacroRes.Success) this.result,
                ChannelAccessInfo.Companion.fromJson(json),
                ApplicationContext.Companion.getAppContext().getString(R.string.macro_intercept_cierre_sesion),
                "");
        new AppSessionStore.PreferencesSessionStore(ApplicationContext.Companion.getAppContext()).setFeedbackProperties(result);
    }


    @Override
    public void onError(@NotNull JsonObject json) {
        Intrinsics.checkNotNullParameter(json, "response");
    }
}
