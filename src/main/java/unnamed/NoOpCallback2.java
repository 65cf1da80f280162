/*
 * Receipt callback that ignores both error and success replies; it does not keep the fragment
 * passed to it.
 */
package unnamed;

public class NoOpCallback2 implements ReceiptCallback {
    public NoOpCallback2(TransferFormFragment screen) {
    }

    @Override
    public void onError(JsonObject response) {

    }

    @Override
    public void onReceiptReady(JsonObject response) {

    }
}
