/*
 * Sits between a request and another receipt callback: errors pass straight through, and a ready
 * receipt counts as success only when GetEnumRes parses it into a Success.
 */
package unnamed;

import ar.bramevan.custom.challenge.emailAddress.results.GetEnumRes;

public class GetEnumCallback implements ReceiptCallback {
    public final ReceiptCallback delegate;

    public GetEnumCallback(ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(JsonObject response) {
        delegate.onError(response);
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        GetEnumRes receiptRes = GetEnumRes.parse(response);
        if (receiptRes instanceof GetEnumRes.Success) {
            delegate.onReceiptReady(response);
        } else {
            // Any other parse result is reported as an error, with the same response.
            delegate.onError(response);
        }
    }
}
