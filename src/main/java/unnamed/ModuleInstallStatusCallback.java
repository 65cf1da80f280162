/*
 * Completes a module-install request when Google Play services reports back. zad stores the
 * response in a shared AtomicReference and completes the TaskCompletionSource from the Status. It
 * then unregisters the install-status listener if the request failed or if the response's zaa()
 * returns true.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.common.moduleinstall.InstallStatusListener;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.common.moduleinstall.internal.zaa;
import com.google.android.gms.common.moduleinstall.internal.zay;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicReference;

public final class ModuleInstallStatusCallback extends zaa {

    public final zay client;
    public final AtomicReference responseRef;
    public final TaskCompletionSource taskCompletionSource;
    public final InstallStatusListener statusListener;

    public ModuleInstallStatusCallback(zay client, AtomicReference atomicReference, TaskCompletionSource taskCompletionSource, InstallStatusListener statusListener) {
        this.client = client;
        this.responseRef = atomicReference;
        this.taskCompletionSource = taskCompletionSource;
        this.statusListener = statusListener;
    }

    @Override
    public final void zad(Status status, @Nullable ModuleInstallResponse response) {
        // Set before the task completes, so code continuing from the task finds the response in
        // responseRef.
        if (response != null) responseRef.set(response);
        // Gives the task a null result on success or an ApiException on failure; the try variant
        // does nothing if the task is already complete.
        TaskUtil.trySetResultOrApiException(status, null, taskCompletionSource);
        // The listener key is built from the same listener object and the InstallStatusListener
        // simple name.
        if (!status.isSuccess() || (response != null && response.zaa()))
            client.doUnregisterEventListener(ListenerHolders.createListenerKey(statusListener, InstallStatusListener.class.getSimpleName()), 27306);
    }
}
