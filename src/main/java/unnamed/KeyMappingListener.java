/*
 * Decorates another ReceiptCallback: errors pass straight through, while a receipt is first handed
 * to trackEvent under the RF-01-05 key together with a renaming of its credit-card limit fields,
 * and then forwarded to the delegate.
 */
package unnamed;

public class KeyMappingListener implements ReceiptCallback {

    public final ReceiptCallback delegate;

    public KeyMappingListener(ReceiptCallback delegate) {
        this.delegate = delegate;
    }


    @Override
    public void onError(JsonObject errorResult) {
        delegate.onError(errorResult);
    }

    @Override
    public void onReceiptReady(JsonObject jsonObject) {
        try {
            // The mapping pairs each of the ten creditCard limit keys with the same key under the
            // wf prefix, for example creditCard.purchaseLimit to wf.creditCard.purchaseLimit.
            KeysMapping keysMapping = new KeysMapping();
            keysMapping.keysMapping.put("creditCard.availableCashAdvanceLimit", "wf.creditCard.availableCashAdvanceLimit");
            keysMapping.keysMapping.put("creditCard.availableConsumerLoanLimit", "wf.creditCard.availableConsumerLoanLimit");
            keysMapping.keysMapping.put("creditCard.availableFinancingLoanLimit", "wf.creditCard.availableFinancingLoanLimit");
            keysMapping.keysMapping.put("creditCard.availableInstallmentPurchaseLimit", "wf.creditCard.availableInstallmentPurchaseLimit");
            keysMapping.keysMapping.put("creditCard.availablePurchaseLimit", "wf.creditCard.availablePurchaseLimit");
            keysMapping.keysMapping.put("creditCard.cashAdvanceLimit", "wf.creditCard.cashAdvanceLimit");
            keysMapping.keysMapping.put("creditCard.consumerLoanLimit", "wf.creditCard.consumerLoanLimit");
            keysMapping.keysMapping.put("creditCard.financingLoanLimit", "wf.creditCard.financingLoanLimit");
            keysMapping.keysMapping.put("creditCard.installmentPurchaseLimit", "wf.creditCard.installmentPurchaseLimit");
            keysMapping.keysMapping.put("creditCard.purchaseLimit", "wf.creditCard.purchaseLimit");
            JsonObject jsonData = jsonObject;
            ConfigManager3.getInstance().trackEvent(
                keysMapping.keysMapping, jsonData, "RF-01-05.RF-01-05");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This call sits after the try block, so the delegate still receives the receipt when
        // building the mapping or tracking the event throws.
        delegate.onReceiptReady(jsonObject);
    }
}
