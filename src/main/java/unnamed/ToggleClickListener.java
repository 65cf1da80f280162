/*
 * Expands or collapses a fixed-term row's ranges list when its header is clicked. Before a row
 * opens, the AppUtils helpers run over the activity's RecyclerView with this row's views and tag
 * strings. The chevron's selected state follows the list's visibility.
 * ClickTracker.onActionFinished runs on both the normal and the exceptional exit, and the
 * throwable is then rethrown.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.fixedTerm.rates.FixedTermRatesActivity;

public class ToggleClickListener implements View.OnClickListener {

    public final FixedTermTypeAdapter.FixedTermViewHolder holder;
    public final FixedTermTypeAdapter owner;

    public ToggleClickListener(FixedTermTypeAdapter owner, FixedTermTypeAdapter.FixedTermViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        DynatraceInstrumentation.onViewClicked(view);
        try {
            if (View.GONE == holder.rangesList.getVisibility()) {
                // owner.mListener must be a FixedTermRatesActivity, otherwise the cast throws and
                // the click ends through the catch block.
                FixedTermRatesActivity activity = (FixedTermRatesActivity) owner.mListener;
                RecyclerView list = (RecyclerView) activity.findViewById(2131364276);
                AppUtils.hideTaggedViews(list, holder.rangesList, activity.getString(2131952762));
                AppUtils.deselectTaggedViews(list, holder.headerLayout, activity.getString(2131952627));
                holder.rangesList.setVisibility(View.VISIBLE);
                holder.headerLayout.findViewById(R.id.iv_chevron).setSelected(true);
            } else {
                holder.rangesList.setVisibility(View.GONE);
                holder.headerLayout.findViewById(R.id.iv_chevron).setSelected(false);
            }
            // The action is reported finished once the visibility has been switched.
            ClickTracker.onActionFinished(ClickTracker.ActionType.Clicked);
        } catch (Throwable throwable) {
            // Reports the action as finished even when the toggle fails, then rethrows the same
            // throwable.
            ClickTracker.onActionFinished(ClickTracker.ActionType.Clicked);
            throw throwable;
        }
    }
}
