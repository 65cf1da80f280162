/*
 * A ReceiptCallback wrapper that passes errors through unchanged. Before forwarding a receipt, it
 * saves the FIXED_TERM and then the MUTUAL_FUND part of the payload, each under that family's
 * operations key.
 */
package unnamed;

public class ResponseHandler2 implements ReceiptCallback {

    public final ReceiptCallback callback;

    public ResponseHandler2(ReceiptCallback callback) {
        this.callback = callback;
    }
    @Override
    public void onError(JsonObject jsonObject) {
        callback.onError(jsonObject);
    }

    @Override
    public void onReceiptReady(JsonObject j) {
        try {
            ConfigManager3 holder = ConfigManager3.getInstance();
            String familyName = BanelcoSessionHelper.getOperationsKey(BanelcoSessionHelper.ProductFamily.FIXED_TERM);
            JsonObject jsonObject2 = new JsonObject();
            // Copies only the value found under the family name into a fresh object, so the store
            // receives that one entry and not the whole receipt.
            jsonObject2.put(BanelcoSessionHelper.ProductFamily.FIXED_TERM.familyName, j.get(BanelcoSessionHelper.ProductFamily.FIXED_TERM.familyName));
            JsonUtils.storeValue(jsonObject2, familyName, holder.context);

            ConfigManager3 holder2 = ConfigManager3.getInstance();
            String familyName2 = BanelcoSessionHelper.getOperationsKey(BanelcoSessionHelper.ProductFamily.MUTUAL_FUND);
            JsonObject jSonFondos = new JsonObject();
            jSonFondos.put(BanelcoSessionHelper.ProductFamily.MUTUAL_FUND.familyName, j.get(BanelcoSessionHelper.ProductFamily.MUTUAL_FUND.familyName));
            JsonUtils.storeValue(jSonFondos, familyName2, holder2.context);
            // The original payload is forwarded only after both stores succeed.
            callback.onReceiptReady(j);
        } catch (WrappedException2 e) {
            e.printStackTrace();
            // On failure the wrapped callback gets an empty result instead of the payload. If the
            // MUTUAL_FUND step is the one that fails, the FIXED_TERM value has already been
            // stored.
            CommonHelpers.deliverEmptyResult(callback);
        }
    }
}
