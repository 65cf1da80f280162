package unnamed;

import ar.bramevan.custom.challenge.emailAddress.results.GetEnumRes;

/**
 * Decorator class that passes the result to the original callback as a confirmation only when it
 * parses as a successful {@link GetEnumRes}, and as an error otherwise.
 */
public class GetEnumResultCallback implements ReceiptCallback
{
    public final ReceiptCallback delegate;

    public GetEnumResultCallback(EmailStepHandler emailStepHandler, ReceiptCallback delegate)
    {
        this.delegate = delegate;
    }

    @Override
    public void onReceiptReady(JsonObject result)
    {
        // A confirmation that does not parse as GetEnumRes.Success is passed on as an error. The
        // raw result is forwarded in both cases, never the parsed data.
        GetEnumRes data = GetEnumRes.parse(result);

        if (data instanceof GetEnumRes.Success)
        {
            delegate.onReceiptReady(result);
        }
        else
        {
            delegate.onError(result);
        }
    }

    @Override
    public void onError(JsonObject result)
    {
        delegate.onError(result);
    }
}
