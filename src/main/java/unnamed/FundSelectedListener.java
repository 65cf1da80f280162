package unnamed;

import android.view.View;
import android.widget.AdapterView;

import ar.bramevan.communication.services.common.entities.Fund;

/**
 * Fund spinner of the subscription form: the chosen fund's subscription limits are shown under
 * the amount.
 */
public class FundSelectedListener implements AdapterView.OnItemSelectedListener {
    public final MutualFundSubscriptionFragment fragment;

    public FundSelectedListener(MutualFundSubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ClickTracker.enterItemSelected(view);
        try {
            Object selected = parent.getItemAtPosition(position);
            if (selected instanceof Fund) {
                MutualFundSubscriptionFragment.updateFundLimits(fragment, (Fund) selected, fragment.max_min);
            }
        } finally {
            ClickTracker.exit(ClickTracker.EventType.ItemSelected);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
