/*
 * Receipt callback that forwards both the success JSON and the error JSON to the listener of the
 * wrapped SecurityHeaderCallback, reading that listener on each call.
 */
package unnamed;

public class ForwardingListener10 implements ReceiptCallback {
    public final SecurityHeaderCallback callback;

    public ForwardingListener10(SecurityHeaderCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceiptReady(JsonObject jsonObject) {
        this.callback.listener.onReceiptReady(jsonObject);
    }

    @Override
    public void onError(JsonObject jsonObject) {
        this.callback.listener.onError(jsonObject);
    }
}
