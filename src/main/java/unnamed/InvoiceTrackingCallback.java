package unnamed;

/**
 * Processes the received invoices with the "wf.invoices" configuration parameter before passing
 * the result on to the wrapped callback.
 */
public class InvoiceTrackingCallback implements ConfirmationStatistics
{
    public final ConfirmationStatistics delegate;

    public InvoiceTrackingCallback(ConfirmationStatistics invoiceListAdapter)
    {
        this.delegate = invoiceListAdapter;
    }

    @Override
    public void onConfirmation(JsonObject result)
    {
        ConfigManager3 config = ConfigManager3.getInstance();
        JsonObject invoices = result.getObject("invoices");
        // The "wf.invoices" parameter is read with "16-00.16.01" passed as given.
        ConfigParameterModel paginationParam = config.getParameter("wf.invoices",
                                                                   "16-00.16.01");

        // Runs before the delegate is called. Errors skip this step entirely.
        JsonUtils.processInvoices(invoices, paginationParam, config.context);

        delegate.onConfirmation(result);
    }

    @Override
    public void onError(JsonObject result)
    {
        delegate.onError(result);
    }
}
