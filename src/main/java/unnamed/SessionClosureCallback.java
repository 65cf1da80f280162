/*
 * Last step of the listener-based session check chain. On success it builds session-closure
 * feedback properties from the earlier verification result and the channel access data in this
 * response, stores them in the preferences session store, and then calls the listener's onSuccess.
 * On error it only calls onError.
 */
package unnamed;

import ar.bramevan.ApplicationContext;
import ar.bramevan.custom.feedback.data.CierreSesionProperties;
import ar.bramevan.custom.selfManagement.result.VerifyCustomerInMacroRes;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class SessionClosureCallback implements ReceiptCallback {
    public final VerifyCustomerInMacroRes result;


    public final SystemUserSession.SessionListener listener;


    public SessionClosureCallback(VerifyCustomerInMacroRes verifyCustomerInMacroRes, SystemUserSession.SessionListener sessionListener) {
        this.result = verifyCustomerInMacroRes;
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
        // The cast relies on SessionRegistrationCallback creating this callback only after its
        // Success instanceof check.
        CierreSesionProperties result = CierreSesionProperties.CREATOR.fromCustomerInMacro(
                (VerifyCustomerInMacroRes.Success) this.result,
                ChannelAccessInfo.Companion.fromJson(json),
                ApplicationContext.Companion.getAppContext().getString(R.string.macro_intercept_cierre_sesion),
                "");
        new AppSessionStore.PreferencesSessionStore(ApplicationContext.Companion.getAppContext()).setFeedbackProperties(result);
        this.listener.onSuccess();
    }
}
