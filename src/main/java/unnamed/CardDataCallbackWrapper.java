/*
 * Wraps a ReceiptCallback so that, before the delegate sees a receipt, its debit-card array is
 * stored as is and each credit card's operation ID is decrypted and stored. A decryption failure
 * turns success into the delegate's onError.
 */
package unnamed;

import android.os.Build;

import ar.bramevan.MacroAppCompatActivity;

public class CardDataCallbackWrapper implements ReceiptCallback {
    public final MacroAppCompatActivity activity;
    public final ReceiptCallback delegate;

    public CardDataCallbackWrapper(final MacroAppCompatActivity activity, final ReceiptCallback delegate) {
        this.activity = activity;
        this.delegate = delegate;
    }

    @Override
    public void onError(final JsonObject receipt) {
        delegate.onError(receipt);
    }

    @Override
    public void onReceiptReady(final JsonObject receipt) {
        StringCipher cipher;
        // API 23 and up use KeystoreCipher; older devices get RsaKeystoreCipher, built from the
        // activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            cipher = new KeystoreCipher();
        } else {
            cipher = new RsaKeystoreCipher(activity);
        }

        JsonArray creditCards = receipt.getArray("creditCards");
        JsonArray debitCards = receipt.getArray("cardDbs");
        // Saved before the try block, so the debit cards stay stored even when a later decryption
        // fails.
        JsonUtils.saveArray(debitCards, "additionalDebitCards", ConfigManager3.getInstance().context);
        try {
            if (creditCards != null) {
                for (int i = 0; i < creditCards.size(); i++) {
                    String operationId = (String) JsonUtils.getByPath(
                            "creditCard.customerOperationPermission.customerOperation.operationId",
                            creditCards.getObject(i)
                    );
                    String decryptedOpId = cipher.decrypt(operationId, false);
                    // Writes the plain ID back at the same path, so the array saved below holds
                    // decrypted values.
                    creditCards.getObject(i)
                            .getObject("creditCard")
                            .getObject("customerOperationPermission")
                            .getObject("customerOperation")
                            .put("operationId", decryptedOpId);
                }

                JsonUtils.saveArray(creditCards, "additionalCreditCards", ConfigManager3.getInstance().context);
            }
        } catch (WrappedException2 wrappedException) {
            wrappedException.printStackTrace();
            delegate.onError(receipt);
            // Returning here keeps onReceiptReady from also running after onError.
            return;
        }
        delegate.onReceiptReady(receipt);
    }
}
