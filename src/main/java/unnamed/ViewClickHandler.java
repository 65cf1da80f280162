/*
 * A click listener that records the click, then toggles a section of the insurance payment detail
 * screen using the two views it holds.
 */
package unnamed;

import android.view.View;

public class ViewClickHandler implements View.OnClickListener {
    public final InsurancePaymentDetailFragment owner;
    public final View secondaryView;
    public final View view;

    public ViewClickHandler(InsurancePaymentDetailFragment insurancePaymentDetailFragment, View view, View bottomView) {
        this.owner = insurancePaymentDetailFragment;
        this.view = view;
        this.secondaryView = bottomView;
    }

    @Override
    public void onClick(View clickedView) {
        ClickTracker.onViewClicked(clickedView);
        // The finally block makes the tracker's exit call run even when toggling throws, keeping
        // it paired with onViewClicked.
        try {
            InsurancePaymentDetailFragment.toggleSection(this.owner, this.view, this.secondaryView);
        } finally {
            ClickTracker.exit(ClickTracker.Event.Clicked);
        }
    }
}
