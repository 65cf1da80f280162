/*
 * Copies the province chosen in a spinner into the address held by the fragment's view model, and
 * reports the selection to the interaction tracker and monitor.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import ar.bramevan.communication.services.common.entities.ProvinceCode;
import ar.bramevan.custom.insurances.newinsurance.fragments.DataRequirementFragment;
import ar.bramevan.custom.widget.MaterialSpinner;

public class ProvinceSpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    public final DataRequirementFragment fragment;
    public final MaterialSpinner spinner;

    public ProvinceSpinnerSelectionListener(DataRequirementFragment fragment, MaterialSpinner spinner) {
        this.fragment = fragment;
        this.spinner = spinner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        InteractionTracker.onItemSelected(view);
        // The monitor exit sits in finally, so it runs even if the cast or the view model lookup
        // throws.
        try {
            // Position -1 means no valid selection, and both checks must pass or the stored
            // province is left unchanged. Spinner items must be ProvinceCode, or the cast throws
            // ClassCastException.
            if (position != -1 && spinner.getSelectedItem() != null) {
                fragment
                        .mViewModel
                        .addressSelected
                        .provinceCode = (ProvinceCode) spinner.getSelectedItem();
            }
        } finally {
            InteractionMonitor.exit(InteractionMonitor.ActionType.ItemSelected);
        }
    }

    /**
     * When the selection is cleared, the previously stored province is kept.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
