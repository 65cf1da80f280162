/*
 * Receipt callback that ignores its presenter argument and successful receipts; on error it only
 * dismisses the shared progress dialog.
 */
package unnamed;

public class SessionStartListener implements ReceiptCallback {
    public SessionStartListener( OtpPresenter op){
    }
    @Override
    public void onReceiptReady(JsonObject output) {
    }

    @Override
    public void onError(JsonObject error) {
        ProgressDialogManager.getInstance().dismissDialog();
    }
}
