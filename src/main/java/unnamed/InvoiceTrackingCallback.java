package unnamed;

/**
 * Processes the received invoices with the "wf.invoices" configuration parameter before passing
 * the result on to the wrapped callback.
 */
public class InvoiceTrackingCallback implements ReceiptCallback
{
    public final ReceiptCallback delegate;

    public InvoiceTrackingCallback(ReceiptCallback invoiceListAdapter)
    {
        this.delegate = invoiceListAdapter;
    }

    @Override
    public void onReceiptReady(JsonObject result)
    {
        ConfigManager3 config = ConfigManager3.getInstance();
        JsonArray invoices = result.getArray("invoices");
        // The "wf.invoices" parameter is read with "16-00.16.01" passed as given.
        String paginationParam = config.getParameter("wf.invoices",
                                                                   "16-00.16.01");

        // Runs before the delegate is called. Errors skip this step entirely.
        JsonUtils.saveJson(invoices, paginationParam, config.context);

        delegate.onReceiptReady(result);
    }

    @Override
    public void onError(JsonObject result)
    {
        delegate.onError(result);
    }
}
