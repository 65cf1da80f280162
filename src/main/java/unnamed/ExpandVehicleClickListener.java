package unnamed;

import android.view.View;

/**
 * Header of the vehicle block of the insurance detail: a tap expands or collapses the vehicle
 * information.
 */
public class ExpandVehicleClickListener implements View.OnClickListener {
    public final InsuranceDetailFragment fragment;
    public final View details;
    public final View header;

    public ExpandVehicleClickListener(InsuranceDetailFragment fragment, View details, View header) {
        this.fragment = fragment;
        this.details = details;
        this.header = header;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClickEnter(v);
        try {
            InsuranceDetailFragment.toggleSection(fragment, details, header);
        } finally {
            ClickTracker.onExit(ClickTracker.EventType.Clicked);
        }
    }
}
