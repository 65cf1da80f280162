/*
 * Handles the status of a sign-out request. It calls zac on the Storage instance obtained through
 * zabe.zae(owner), and restarts the owner's connection when the status is a success. It then
 * passes the status on to the pending result, and can afterwards disconnect the given client.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.StatusPendingResult;
import com.google.android.gms.common.api.internal.zabe;

public final class SignOutResultCallback implements ResultCallback {

    public final zabe owner;

    public final StatusPendingResult pendingResult;

    public final boolean disconnectAfter;

    public final GoogleApiClient client;

    public SignOutResultCallback(zabe owner, StatusPendingResult pendingResult, boolean disconnectAfter, GoogleApiClient client) {
        this.owner = owner;
        this.pendingResult = pendingResult;
        this.disconnectAfter = disconnectAfter;
        this.client = client;
    }

    @Override
    public final void onResult(@NonNull Result result) {
        // The cast assumes the result is a Status; any other Result type throws
        // ClassCastException.
        Status status = (Status) result;
        Storage.getInstance(zabe.zae(owner)).zac();
        // Disconnects and then connects, in that order, to restart an existing connection; a
        // failed status leaves the connection as it is.
        if (status.isSuccess() && owner.isConnected()) {
            owner.disconnect();
            owner.connect();
        }
        pendingResult.setResult(status);
        // Runs after setResult, so the pending result is completed before the client disconnects.
        if (disconnectAfter) {
            client.disconnect();
        }
    }
}
