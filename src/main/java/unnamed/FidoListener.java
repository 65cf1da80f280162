package unnamed;

import com.qualevik.fido.client.ixuaf.IXUAFEventListener;
import com.qualevik.fido.client.sdk.core.INotifyUafResultCallback;

import org.jetbrains.annotations.Nullable;

/** The app's listener for FIDO SDK warnings outside an operation; each is logged. */
public final class FidoListener implements IXUAFEventListener {

    @Override
    public void onExpiryWarning(@Nullable INotifyUafResultCallback.ExpiryWarning[] warnings) {
        LogHelper.logData(warnings, "onExpiryWarning");
    }

    @Override
    public void onUserLockWarning() {
        LogHelper.logData("onUserLockWarning", "FidoListener");
    }
}
