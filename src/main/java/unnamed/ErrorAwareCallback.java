/*
 * Wraps a ReceiptCallback and sends any received response that CMMError.fromJsonOrNull parses as
 * an error to the delegate's onError; error callbacks pass through unchanged.
 */
package unnamed;

import ar.bramevan.communication.CMMError;

public class ErrorAwareCallback implements ReceiptCallback {
    public final ReceiptCallback delegate;

    public ErrorAwareCallback(ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        boolean success = CMMError.fromJsonOrNull(response) == null;
        if (success)
            delegate.onReceiptReady(response);
        else
            delegate.onError(response);
    }

    @Override
    public void onError(JsonObject error) {
        delegate.onError(error);
    }
}
