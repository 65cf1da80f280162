/*
 * Adapts a receipt callback to a boolean result callback. Errors are converted by the repository's
 * response handler and passed on. A ready receipt yields true only when its first contact phone
 * has virtualWalletRegistered set to the string "true".
 */
package unnamed;

public class VirtualWalletCallback implements ReceiptCallback {

    public final DataRepository repository;
    public final ResultCallback3 callback;

    public VirtualWalletCallback(DataRepository repository, ResultCallback3 callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onError(JsonObject error) {
        callback.onError(this.repository.responseHandler.buildErrorFromResponse(error));
    }

    @Override
    public void onReceiptReady(JsonObject receiptReady) {
        if (this.repository.responseHandler == null) {
            // A missing response handler ends the call with a NullPointerException, and no
            // callback method is invoked.
            throw null;
        }
        boolean isVirtualWalletOnboarded = false;

        try {
            JsonArray contactPhones = receiptReady.getArray("contactPhones");
            // A missing or empty array, a null first entry, or a JsonException while reading all
            // leave the result false, so onSuccess is still called.
            if (contactPhones != null && contactPhones.length() > 0) {
                JsonObject firstPhone = contactPhones.getObject(0);
                if (firstPhone != null) {
                    // optString defaults to "", so a missing key gives false. The comparison is
                    // case-sensitive, so "TRUE" also gives false.
                    isVirtualWalletOnboarded = "true".equals(firstPhone.getObject("contactPhone").optString("virtualWalletRegistered", ""));
                }
            }
        } catch (JsonException e) {
        }

        this.callback.onSuccess(isVirtualWalletOnboarded);
    }
}
