/*
 * Last step of the enrollment chain: whether the mark request succeeds or fails, it reports the
 * third action to the outer listener, so the outcome the listener sees does not depend on the
 * server's answer.
 */
package unnamed;

public class EnrollSuccessCallback implements ReceiptCallback {

    public final EnrollAliasCallback enrollAliasCallback;

    public EnrollSuccessCallback(EnrollAliasCallback enrollAliasCallback) {
        this.enrollAliasCallback = enrollAliasCallback;
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        enrollAliasCallback.createAliasCallback.aliasSavedCallback.authFlowCallback.listener
                .onThirdAction();
    }

    @Override
    public void onError(JsonObject errorReceipt) {
        enrollAliasCallback.createAliasCallback.aliasSavedCallback.authFlowCallback.listener
                .onThirdAction();
    }
}
