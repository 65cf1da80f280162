/*
 * Receives binder callbacks from the Play Core split-install service and routes each one by
 * transaction code. Codes 2 and 4 pass the session id and Bundle to onResult and onEvent. Codes 3
 * and 5 to 13 read their payload and mostly discard it, tell the install service connection that
 * the task is finished, and log the callback name. Code 6 also fails the pending task with the
 * Bundle's error_code. The casts require every concrete subclass to be a SplitInstallCallback.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class SplitInstallCallbackStub extends BinderStub implements SplitInstallCallbackBinder {
    public SplitInstallCallbackStub() {
        // Descriptor of the remote callback interface that these transactions belong to.
        super("com.google.android.play.core.splitinstall.protocol.ISplitInstallServiceCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 2) {
            // The int session id is read before the Bundle, matching the order in which the sender
            // wrote them.
            onResult(data.readInt(), (Bundle) ParcelReader.readTyped(data, Bundle.CREATOR));
            return true;
        }
        if (code == 3) {
            int sessionId = data.readInt();
            // The Bundle is read only to consume the parcel in order and is then discarded.
            ParcelReader.readTyped(data, Bundle.CREATOR);
            SplitInstallCallback callback = (SplitInstallCallback) this;
            // Each terminal callback reports the task as done to the connection before logging.
            callback.installService.connection.finishTask(callback.taskCompletion);
            SplitInstallService.logger.info("onCompleteInstall(%d)", sessionId);
            return true;
        }
        if (code == 4) {
            onEvent(data.readInt(), (Bundle) ParcelReader.readTyped(data, Bundle.CREATOR));
            return true;
        }
        if (code == 5) {
            int sessionId = data.readInt();
            ParcelReader.readTyped(data, Bundle.CREATOR);
            SplitInstallCallback callback = (SplitInstallCallback) this;
            callback.installService.connection.finishTask(callback.taskCompletion);
            SplitInstallService.logger.info("onGetSession(%d)", sessionId);
            return true;
        }
        if (code == 6) {
            Bundle bundle = (Bundle) ParcelReader.readTyped(data, Bundle.CREATOR);
            SplitInstallCallback callback = (SplitInstallCallback) this;
            callback.installService.connection.finishTask(callback.taskCompletion);
            // The code is wrapped in a SplitInstallException on the task; trySetException leaves a
            // task that has already completed unchanged.
            int errorCode = bundle.getInt("error_code");
            SplitInstallService.logger.error("onError(%d)", errorCode);
            callback.taskCompletion.trySetException(new SplitInstallException(errorCode));
            return true;
        }
        if (code == 7) {
            // Code 7 carries a list of Bundles rather than one; the list is created and dropped.
            data.createTypedArrayList(Bundle.CREATOR);
            SplitInstallCallback callback = (SplitInstallCallback) this;
            callback.installService.connection.finishTask(callback.taskCompletion);
            SplitInstallService.logger.info("onGetSessionStates");
            return true;
        }
        if (code == 8) {
            ParcelReader.readTyped(data, Bundle.CREATOR);
            SplitInstallCallback callback = (SplitInstallCallback) this;
            callback.installService.connection.finishTask(callback.taskCompletion);
            SplitInstallService.logger.info("onDeferredUninstall");
            return true;
        }
        if (code == 9) {
            ParcelReader.readTyped(data, Bundle.CREATOR);
            SplitInstallCallback callback = (SplitInstallCallback) this;
            callback.installService.connection.finishTask(callback.taskCompletion);
            SplitInstallService.logger.info("onDeferredInstall");
            return true;
        }
        if (code == 10) {
            ParcelReader.readTyped(data, Bundle.CREATOR);
            SplitInstallCallback callback = (SplitInstallCallback) this;
            callback.installService.connection.finishTask(callback.taskCompletion);
            SplitInstallService.logger.info("onGetSplitsForAppUpdate");
            return true;
        }
        if (code == 11) {
            ParcelReader.readTyped(data, Bundle.CREATOR);
            SplitInstallCallback callback = (SplitInstallCallback) this;
            callback.installService.connection.finishTask(callback.taskCompletion);
            SplitInstallService.logger.info("onCompleteInstallForAppUpdate");
            return true;
        }
        if (code == 12) {
            ParcelReader.readTyped(data, Bundle.CREATOR);
            SplitInstallCallback callback = (SplitInstallCallback) this;
            callback.installService.connection.finishTask(callback.taskCompletion);
            SplitInstallService.logger.info("onDeferredLanguageInstall");
            return true;
        }
        // Unknown codes return false without reading the parcel.
        if (code != 13) {
            return false;
        }
        // Code 13 reaches this point.
        ParcelReader.readTyped(data, Bundle.CREATOR);
        SplitInstallCallback callback = (SplitInstallCallback) this;
        callback.installService.connection.finishTask(callback.taskCompletion);
        SplitInstallService.logger.info("onDeferredLanguageUninstall");
        return true;
    }
}
