/*
 * Handles the popup menu for one payment ticket, sending the view item to the activity's PDF
 * request and the share item to its email sender.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import ar.bramevan.custom.pmc.PaymentsHistoryActivity;
import ar.bramevan.custom.pmc.model.TicketPmc;
import ar.bramevan.virtualWallet.R;

public class PaymentsHistoryMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final PaymentsHistoryActivity activity;
    public final TicketPmc ticket;

    public PaymentsHistoryMenuListener(PaymentsHistoryActivity activity, TicketPmc ticket) {
        this.activity = activity;
        this.ticket = ticket;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Ids other than the two listed fall through with no action.
        switch (menuItem.getItemId()) {
            case R.id.view_ticket:
                PaymentsHistoryActivity.requestTicketPdf(activity, ticket);
                break;
            case R.id.share_ticket:
                PaymentsHistoryActivity.openSendTicketByEmail(activity, ticket);
                break;
        }
        // Returns false for every item, so the click is not reported as consumed, even when one of
        // the two actions ran.
        return false;
    }
}
