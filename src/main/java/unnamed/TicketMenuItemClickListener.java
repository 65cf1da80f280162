/*
 * One listener per ticket row, bound at creation to the history activity and that ticket. It
 * dispatches the chosen menu item by id to the activity's static helpers.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import ar.bramevan.R;
import ar.bramevan.custom.pmc.PaymentsHistoryActivity;
import ar.bramevan.custom.pmc.model.TicketPmc;

/**
 * Options menu of one paid ticket in the payments history: view downloads its receipt, share
 * sends it by e-mail.
 */
public class TicketMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final PaymentsHistoryActivity activity;
    public final TicketPmc ticket;

    public TicketMenuItemClickListener(PaymentsHistoryActivity activity, TicketPmc ticket) {
        this.activity = activity;
        this.ticket = ticket;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // A matched item returns true, so PopupMenu treats the click as handled.
        if (item.getItemId() == R.id.view_ticket) {
            PaymentsHistoryActivity.requestTicketPdf(activity, ticket);
            return true;
        } else if (item.getItemId() == R.id.share_ticket) {
            PaymentsHistoryActivity.openSendTicketByEmail(activity, ticket);
            return true;
        }
        // Any other item id returns false, telling PopupMenu the click was not handled here.
        return false;
    }
}
