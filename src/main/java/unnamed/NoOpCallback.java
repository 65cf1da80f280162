/*
 * Receipt callback that ignores both outcomes; the listener argument is not stored.
 */
package unnamed;

public class NoOpCallback implements ReceiptCallback {

    public NoOpCallback(NoOpListener listener) {}

    @Override
    public void onReceiptReady(JsonObject json) {}

    @Override
    public void onError(JsonObject json) {}
}
