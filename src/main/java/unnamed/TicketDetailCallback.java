package unnamed;

/**
 * Answer of the statement detail request: the statement HTML becomes the fragment's ticket detail
 * and is shown in its web view; on error the closure message is shown instead.
 */
public class TicketDetailCallback implements ReceiptCallback {
    public final CreditCardSummaryFragment fragment;

    public TicketDetailCallback(CreditCardSummaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceiptReady(JsonObject result) {
        ProgressDialogManager.getInstance().dismissDialog();
        fragment.mTicketDetail = result.optString("ticketDetail", "");
        CreditCardSummaryFragment.loadTicketDetail(fragment);
    }

    @Override
    public void onError(JsonObject error) {
        ProgressDialogManager.getInstance().dismissDialog();
        CreditCardSummaryFragment.forwardClosureInfo(fragment, fragment.getString(2131955776));
    }
}
