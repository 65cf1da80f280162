/*
 * Logs each outcome of the FIDO client's initialisation, tagging each entry with the callback
 * name. Only successful completion then asks FidoAuthenticatorManager to refresh the available
 * authenticator AAIDs.
 */
package unnamed;

import com.qualevik.fido.client.ixuaf.IXUAFInitialiseListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FidoInitialiseListener implements IXUAFInitialiseListener {

    @Override
    public void onInitialiseComplete() {
        LogHelper.logData("true", "onInitialiseComplete");
        FidoAuthenticatorManager.INSTANCE.updateAvailableAuthenticatorAaids();
    }

    @Override
    public void onInitialiseFailed(int errorCode, @NotNull String message) {
        // Failures are logged as "code - message", e.g. "3 - timeout".
        LogHelper.logData(errorCode + " - " + message, "onInitialiseFailed");
    }

    @Override
    public void onInitialiseWarnings(@Nullable List<com.qualevik.fido.client.sdk.core.Error> warnings) {
        LogHelper.logData(warnings, "onInitialiseWarnings");
    }


}
