/*
 * Receipt callback whose error and ready handlers both ignore the JSON they receive.
 */
package unnamed;

public class EmptyCallback2 implements ReceiptCallback {
    @Override
    public void onError(JsonObject json) {

    }

    @Override
    public void onReceiptReady(JsonObject json) {

    }
}
