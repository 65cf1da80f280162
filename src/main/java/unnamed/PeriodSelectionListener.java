/*
 * Reacts to period spinner selections on a CreditCardSummaryFragment: a real selection stores the
 * period and fetches its closure information, and no selection hides the summary view and the
 * email controls.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public class PeriodSelectionListener implements AdapterView.OnItemSelectedListener {

    public final CreditCardSummaryFragment owner;
    public PeriodSelectionListener(CreditCardSummaryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // -1 is AdapterView.INVALID_POSITION, meaning nothing is selected; the selected period is
        // then cleared.
        if (position != -1) {
            owner.mSelectedPeriod = (String) owner.period.getSelectedItem();
            CreditCardSummaryFragment.fetchClosureInfo(owner, owner.mSelectedPeriod);
        } else {
            owner.webView.setVisibility(View.INVISIBLE);
            owner.mSendByEmailSwitch.setChecked(false);
            owner.mSwitchCont.setVisibility(View.GONE);
            owner.mSelectedPeriod = null;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) { }

}
