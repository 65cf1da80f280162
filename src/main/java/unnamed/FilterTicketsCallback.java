/*
 * Both outcomes dismiss the progress dialog first and then populate destinations for the stored
 * position, passing false on error and true on success; the receipt itself is ignored.
 */
package unnamed;

import ar.bramevan.custom.myTickets.FilterTicketsActivity;

public class FilterTicketsCallback implements ReceiptCallback {
    public final FilterTicketsActivity activity;
    public final int position;

    public FilterTicketsCallback(final FilterTicketsActivity activity, final int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onError(final JsonObject receipt) {
        ProgressDialogManager.getInstance().dismissDialog();
        FilterTicketsActivity.populateDestinations(activity, position, false);
    }

    @Override
    public void onReceiptReady(final JsonObject receipt) {
        ProgressDialogManager.getInstance().dismissDialog();
        FilterTicketsActivity.populateDestinations(activity, position, true);
    }
}
