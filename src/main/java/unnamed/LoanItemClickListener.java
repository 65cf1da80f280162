/*
 * Click listener for a loan row. It reports the loan and the row holder's details button to the
 * adapter's listener, with click instrumentation around the call.
 */
package unnamed;

import android.view.View;

import ar.bramevan.custom.common.LoanItem;

public class LoanItemClickListener implements View.OnClickListener {

    public final LoanItem item;
    public final LoanListAdapter.LoanViewHolder listenerInfo;
    public final LoanListAdapter outer;

    public LoanItemClickListener(LoanListAdapter loanListAdapter, LoanItem item, LoanListAdapter.LoanViewHolder listenerInfo) {
        this.outer = loanListAdapter;
        this.item = item;
        this.listenerInfo = listenerInfo;
    }

    @Override
    public void onClick(View v) {
        ClickInstrumentation.onClickEnter(v);
        // The finally block runs the tracker's exit even if the listener throws, keeping each
        // enter paired with an exit.
        try {
            outer.mListener.onLoanClicked(item, listenerInfo.detailsButton);
        } finally {
            ClickTracker.exit(ClickTracker.EventType.Clicked);
        }
    }
}
