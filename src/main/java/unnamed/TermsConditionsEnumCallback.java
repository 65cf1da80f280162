/*
 * Filters a receipt before passing it on. Errors reach the delegate unchanged. On success, the
 * delegate gets the first enums entry whose enum mnemonic is TERMS_CONDITIONS_TRANSFER_OTHERS.
 */
package unnamed;

public class TermsConditionsEnumCallback implements ReceiptCallback {


    public final ReceiptCallback delegate;

    public TermsConditionsEnumCallback(ReceiptCallback delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public void onError(JsonObject error) {
        delegate.onError(error);
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        // Stays null when no entry matches or the enums array cannot be read, and in that case the
        // delegate receives null.
        JsonObject TermsConditions = null;
        try {
            JsonArray enums = receipt.getArray("enums");
            for (int i = 0; i<enums.size(); i++) {
                try {
                    String mnemonic = enums.getObject(i).getObject("enum").getString("mnemonic");
                    if (mnemonic.equals("TERMS_CONDITIONS_TRANSFER_OTHERS")) {
                        // The whole array entry is passed on, not just its inner enum object.
                        TermsConditions = enums.getObject(i);
                        break;
                    }
                } catch(WrappedException2 e) {
                    e.printStackTrace();
                    // A malformed entry is skipped, so later entries are still checked.
                    continue;
                }
            }
        } catch (Exception e) {
        }

        delegate.onReceiptReady(TermsConditions);
    }
}
