/*
 * Chains a second request after a receipt. When a non-null receipt arrives, it parses it, reads
 * the virtual card number and sends a QR update for the stored operation id. The outcome of that
 * request goes to the wrapped callback, and errors go straight to it.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public final class VirtualCardCallback implements ReceiptCallback {
    public final ReceiptCallback delegate;
    public final String operationId;

    public VirtualCardCallback(String str, ReceiptCallback receiptCallback) {
        this.operationId = str;
        this.delegate = receiptCallback;
    }

    @Override
    public void onError(@Nullable JsonObject jsonObject) {
        this.delegate.onError(jsonObject);
    }

    @Override
    public void onReceiptReady(@Nullable JsonObject jsonObject) {
        // A null receipt is dropped: neither the delegate nor any request is called.
        if (jsonObject != null) {
            BSRequestManager.sendRequestAsync(new VirtualCardQrUpdateRequest(this.operationId, ((SaetaByCustomerResponse) ((SuccessState) SaetaByCustomerParser.parse(jsonObject)).data).virtualCardSaeta.cardNumber).build(), new CallbackDelegate(this.delegate));
        }
    }
}
