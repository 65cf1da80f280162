/*
 * Before passing a ready receipt on, saves the referenceNumber from its mutualFund object under
 * the WF.referenceNumber key, using the ConfigManager3 context. Errors go straight to the
 * delegate.
 */
package unnamed;

public class LoggingCallback implements ReceiptCallback
{
    public final ReceiptCallback delegate;

    public LoggingCallback(ReceiptCallback delegate)
    {
        this.delegate = delegate;
    }
    @Override
    public void onError(JsonObject receipt)
    {
        this.delegate.onError(receipt);
    }

    @Override
    public void onReceiptReady(JsonObject receipt)
    {
        // Any exception while reading the receipt or saving the value is printed and ignored, so
        // the delegate is still told the receipt is ready.
        try {
            ConfigManager3 manager = ConfigManager3.getInstance();
            final String key = "WF.referenceNumber";
            final String value = receipt.optJsonObject("mutualFund").optString("referenceNumber", "");
            JsonUtils.saveString(value, key, manager.context);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        this.delegate.onReceiptReady(receipt);
    }
}
