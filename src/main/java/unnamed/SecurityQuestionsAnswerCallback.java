package unnamed;

import ar.bramevan.custom.securityQuestionsValidation.SecurityQuestionsValidationActivity;

/**
 * Hands the reply of a security-question request of the validation screen (an answer, or a
 * failed answer recorded) to the handler that the screen gives it.
 */
public class SecurityQuestionsAnswerCallback implements ReceiptCallback {
    public final SecurityQuestionsValidationActivity activity;
    public final ReceiptCallback callback;

    public SecurityQuestionsAnswerCallback(SecurityQuestionsValidationActivity activity, ReceiptCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onReceiptReady(JsonObject result) {
        callback.onReceiptReady(result);
    }

    @Override
    public void onError(JsonObject error) {
        callback.onError(error);
    }
}
