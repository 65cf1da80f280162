/*
 * Callback for a request made from ChangePasswordFragment. Success and error both dismiss the
 * progress dialog and then ask the fragment's listener to retry with the stored reload flag.
 */
package unnamed;

public class ReloadListener implements ReceiptCallback {

    public final ChangePasswordFragment owner;
    public final boolean reload;

    public ReloadListener(ChangePasswordFragment owner, boolean reload) {
        this.owner = owner;
        this.reload = reload;
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        ProgressDialogManager.getInstance().dismissDialog();
        // The response body is not read; both outcomes lead to the same retry.
        owner.mListener.onRetryRequested(reload);
    }

    @Override
    public void onError(JsonObject error) {
        ProgressDialogManager.getInstance().dismissDialog();
        owner.mListener.onRetryRequested(reload);
    }
}
