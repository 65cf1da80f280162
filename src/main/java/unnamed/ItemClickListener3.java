/*
 * Click listener for one loan row that reports its LoanItem to the owning adapter's mListener.
 */
package unnamed;

import android.view.View;

import ar.bramevan.custom.common.LoanItem;

public class ItemClickListener3 implements View.OnClickListener {

    public final LoanListAdapter owner;
    public final LoanItem item;

    public ItemClickListener3(LoanListAdapter owner, LoanItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Interaction tracking hooks around the click handling.
        ClickTracker.onClickEnter(v);
        // The finally block makes the exit hook run even if onLoanSelected throws, so it always
        // pairs with the entry hook.
        try {
            this.owner.mListener.onLoanSelected(item);
        } finally {
            ClickTracker.onActionExit(ClickTracker.EventType.Clicked);
        }
    }
}
