package unnamed;

import android.view.View;

/**
 * Header of a collapsible section of the insurance payment detail: a tap expands or collapses it.
 */
public class SectionToggleListener implements View.OnClickListener {
    public final InsurancePaymentDetailFragment fragment;
    public final View expandedLayout;
    public final View header;

    public SectionToggleListener(InsurancePaymentDetailFragment fragment, View expandedLayout, View header) {
        this.fragment = fragment;
        this.expandedLayout = expandedLayout;
        this.header = header;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClickEnter(v);
        try {
            InsurancePaymentDetailFragment.toggleSection(fragment, expandedLayout, header);
        } finally {
            ClickTracker.onExit(ClickTracker.EventType.Clicked);
        }
    }
}
