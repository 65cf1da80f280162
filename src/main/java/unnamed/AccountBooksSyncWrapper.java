/*
 * Wraps another ReceiptCallback and forwards every result to it. First it keeps the "accountBooks"
 * entry of receipt "RF-02-30" in step: an error removes the entry, and a ready receipt stores the
 * response's value there. A failure in that step is only printed, so the delegate is always
 * called.
 */
package unnamed;

public class AccountBooksSyncWrapper implements ReceiptCallback
{

    public final ReceiptCallback delegate;

    public AccountBooksSyncWrapper(ReceiptCallback delegate)
    {
        this.delegate = delegate;
    }

    @Override
    public void onError(JsonObject json)
    {
        try
        {
            ConfigManager3.getInstance().getReceipt("RF-02-30").map.remove("accountBooks");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        delegate.onError(json);
    }

    @Override
    public void onReceiptReady(JsonObject json)
    {
        try
        {
            ConfigManager3 config = ConfigManager3.getInstance();
            JsonUtils.storeValue(json.get("accountBooks"), config.getReceiptField("wf.accountBooks", "RF-02-30"), config.context);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        delegate.onReceiptReady(json);
    }
}
