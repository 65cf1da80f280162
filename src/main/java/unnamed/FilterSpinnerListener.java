/*
 * Handles selection changes in the channel spinner of a ticket filter screen. Position 0 resets
 * the operation types and the operations spinner. Any later position hides results, clears the
 * spinner's error and passes the position to the activity. The work is wrapped in click-tracking
 * calls.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import ar.bramevan.custom.myTickets.FilterTicketsActivity;

public class FilterSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final FilterTicketsActivity filterActivity;

    public FilterSpinnerListener(FilterTicketsActivity filterActivity) {
        this.filterActivity = filterActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View selectedItem, int position, long id) {
        ClickTracker.onItemSelected(selectedItem);
        // The finally block makes the tracking call run even when one of the handlers below
        // throws.
        try {
            if (position > 0) {
                FilterTicketsActivity.hideResults(filterActivity);
                filterActivity.channelSpinner.setError(null);
                FilterTicketsActivity.onChannelSelected(filterActivity, position);
            } else {
                FilterTicketsActivity.resetOpTypes(filterActivity);
                filterActivity.resetOperationsSpinner();
            }
        } finally {
            ClickTracker2.trackEvent(((ClickTracker2.ClickEvent) null).ItemSelected);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // Empty implementation, no action needed when nothing is selected
    }
}
