/*
 * Wraps another ReceiptCallback and routes receipts by their parsed result. Only a receipt that
 * parses as Success reaches the delegate's onReceiptReady. Every other receipt, and every error,
 * goes to the delegate's onError.
 */
package unnamed;

import ar.bramevan.custom.challenge.toc_rnp.selfie.results.ProcessCustomerSetCountTocRenaperRes;

public class RenaperResultRouter implements ReceiptCallback {

    public final ReceiptCallback delegate;

    public RenaperResultRouter(ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        ProcessCustomerSetCountTocRenaperRes result = ProcessCustomerSetCountTocRenaperRes.parse(receipt);

        // Any parse result other than Success, including other subtypes, is treated as failure,
        // and the unchanged receipt is passed on.
        boolean isSuccess = result instanceof ProcessCustomerSetCountTocRenaperRes.Success;

        if(isSuccess)
            delegate.onReceiptReady(receipt);
        else
            delegate.onError(receipt);
    }

    @Override
    public void onError(JsonObject errorReceipt) {
        delegate.onError(errorReceipt);
    }
}
