/*
 * Callback for a receipt request: the result JSON arrives on success and the error JSON otherwise.
 */
package unnamed;

public interface ReceiptCallback {
    void onReceiptReady(JsonObject result);
    void onError(JsonObject error);
}
