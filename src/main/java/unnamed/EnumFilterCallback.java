package unnamed;

/**
 * This class is used to receive the serviceInvoker callback
 * and take the JsonObject from {"enums": []}
 * for the mnemonic
 */
public class EnumFilterCallback implements ReceiptCallback {
    public final ReceiptCallback delegate;
    public final String mnemonic;

    /**
     * Constructor for the delegate and the mnemonic parameter
     *
     * @param delegate the final callback to the view
     * @param mnemonic the mnemonic to be filtered
     */
    public EnumFilterCallback(final ReceiptCallback delegate, final String mnemonic) {
        this.delegate = delegate;
        this.mnemonic = mnemonic;
    }

    /**
     * Calls the onError delegate
     *
     * @param errorObject the error to be returned
     */
    @Override
    public void onError(JsonObject errorObject) {
        delegate.onError(errorObject);
    }

    /**
     * Receives the object from the service response.
     * If it has an enums list, searches it for the mnemonic from the parameter
     * and passes the matching enum (or null) to the delegate.
     * Afterwards the whole response is passed to the delegate.
     *
     * @param jsonObject the service response
     */
    @Override
    public void onReceiptReady(final JsonObject jsonObject) {
        // Without an "enums" key the delegate is called only once, with the full response.
        if (jsonObject.map.containsKey("enums")) {
            try {
                final JsonArray enumArray = jsonObject.getJsonArray("enums");
                JsonObject foundObject = null;
                try {
                    for (int i = 0; i < enumArray.size(); i++) {
                        // If reading any element fails before a match, the search stops and the
                        // delegate receives null, even if a later element would match.
                        if (enumArray.getJsonObject(i).getJsonObject("enum").getString("mnemonic").equals(mnemonic)) {
                            foundObject = enumArray.getJsonObject(i);
                            break;
                        }
                    }
                } catch (WrappedException2 ex) {
                    ex.printStackTrace();
                }
                delegate.onReceiptReady(foundObject);
            } catch (WrappedException2 ex) {
                ex.printStackTrace();
            }
        }
        // This call always happens, so with enums present the delegate must handle two calls.
        delegate.onReceiptReady(jsonObject);
    }
}
