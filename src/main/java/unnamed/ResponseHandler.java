package unnamed;

import unnamed.BanelcoSessionHelper.ProductFamily;

/**
 * Stores the fixedTerms and mutualFunds arrays of a product reply in the product cache, in the
 * {familyName: array} shape BanelcoSessionHelper.getCustomerOperations reads back, then forwards
 * the reply. A family missing from the reply keeps its cached value.
 */
public class ResponseHandler implements ReceiptCallback {

    public final ReceiptCallback callback;

    public ResponseHandler(ReceiptCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        try {
            store(receipt, ProductFamily.FIXED_TERM);
            store(receipt, ProductFamily.MUTUAL_FUND);
        } catch (Exception e) {
            // A failure to cache is only logged; the caller still gets the reply.
            e.printStackTrace();
        }
        callback.onReceiptReady(receipt);
    }

    @Override
    public void onError(JsonObject error) {
        callback.onError(error);
    }

    private static void store(JsonObject receipt, ProductFamily family) {
        JsonArray items = receipt.optArray(family.familyName);
        if (items != null) {
            JsonObject cached = new JsonObject();
            cached.put(family.familyName, items);
            JsonUtils.storeValue(cached, BanelcoSessionHelper.getOperationsKey(family), ConfigManager3.getInstance().context);
        }
    }
}
