/*
 * Turns a receipt response into a list of phone entries for a result handler. onReceiptReady reads
 * the "contactPhones" array and passes every parsed entry to handler.onSuccess. onError turns the
 * response into an error through the repository's response handler and passes it to
 * handler.onError.
 */
package unnamed;

import java.util.ArrayList;

public class ContactPhonesCallback implements ReceiptCallback {
    public final DataRepository callback;
    public final ResultCallback3 handler;

    public ContactPhonesCallback(DataRepository callback, ResultCallback3 handler) {
        this.callback = callback;
        this.handler = handler;
    }

    @Override
    public void onError(JsonObject response) {
        // callback.responseHandler must be non-null here, or building the error throws.
        handler.onError(callback.responseHandler.buildErrorFromResponse(response));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onReceiptReady(JsonObject response) {
        // Fails before any parsing when the repository has no response handler, even though the
        // success path does not use it.
        if (callback.responseHandler == null) {
            throw new NullPointerException();
        }
        ArrayList contactPhones = new ArrayList<>();
        try {
            JsonArray phones = response.optJsonArray("contactPhones");
            // A missing or empty array gives an empty list, which is still delivered through
            // onSuccess.
            if (phones != null && phones.length() > 0) {
                for (int i = 0; i < phones.length(); i++) {
                    JsonObject item = phones.optJsonObject(i);
                    // Null slots in the array are skipped rather than ending the loop.
                    if (item != null) {
                        JsonObject contactPhone = item.getJsonObject("contactPhone");
                        // Only the exact string "true" counts as registered; a missing field
                        // defaults to "" and so gives NO_MODO.
                        contactPhones.add(new StatusModoException(contactPhone.getString("phoneNumber"),
                                "true".equals(contactPhone.optString("virtualWalletRegistered", "")) ? ModoStatus.HAS_MODO : ModoStatus.NO_MODO));
                    }
                }
            }
        } catch (JsonException e) {
            // A parse error keeps the phones read so far.
        }
        handler.onSuccess(contactPhones);
    }
}
