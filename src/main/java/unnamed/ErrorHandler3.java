package unnamed;

import ar.bramevan.custom.welcome.WelcomeActivity;

/**
 * Receives the identification types loaded for the pay button: they are saved for the pay flow
 * and the progress dialog closes; on an error the dialog closes as well.
 */
public class ErrorHandler3 implements ReceiptCallback {
    public final WelcomeActivity activity;

    public ErrorHandler3(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiptReady(JsonObject result) {
        ProgressDialogManager.getInstance().dismissDialog();
        WelcomeActivity.saveIdentificationTypes(activity, result);
    }

    @Override
    public void onError(JsonObject error) {
        ProgressDialogManager.getInstance().dismissDialog();
    }
}
