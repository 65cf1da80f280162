/*
 * Click listener that reports the click to DynatraceInstrumentation and then toggles a section of
 * an InsuranceDetailFragment, using the two views bound at construction.
 */
package unnamed;

import android.view.View;

public class BoundClickListener implements View.OnClickListener {
    public final View firstView;

    public final InsuranceDetailFragment owner;
    public final View secondView;

    public BoundClickListener(InsuranceDetailFragment owner, View firstView, View secondView) {
        this.owner = owner;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        DynatraceInstrumentation.onViewClicked(v);
        // ClickTracker.onActionExit runs on both the normal and the throwing path. This closes the
        // click action before any exception is rethrown.
        try {
            InsuranceDetailFragment.toggleSection(this.owner, this.firstView, this.secondView);
            ClickTracker.onActionExit(ClickTracker.Action.Clicked);
        } catch (Throwable e) {
            ClickTracker.onActionExit(ClickTracker.Action.Clicked);
            throw e;
        }
    }
}
