/*
 * Selection listener for an address spinner. It either stores the chosen address in the fragment's
 * view model or, when the preset address is picked, clears it and shows an extra layout. Every
 * selection callback ends with ClickTracker.exit.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import ar.bramevan.communication.services.common.entities.Address;
import ar.bramevan.custom.insurances.newinsurance.fragments.DataRequirementFragment;
import ar.bramevan.custom.widget.MaterialSpinner;

public class SpinnerItemSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {

    public final DataRequirementFragment fragment;
    public final MaterialSpinner spinner;
    public final LinearLayout layout;
    public final Address address;

    public SpinnerItemSelectedListener(DataRequirementFragment fragment, MaterialSpinner actvAddresses, Address address, LinearLayout layout) {
        this.fragment = fragment;
        this.spinner = actvAddresses;
        this.address = address;
        this.layout = layout;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onItemSelected(final AdapterView<?> parent, android.view.View view, int pos, long id) {
        DynatraceInstrumentation.onItemSelected(view);
        try {
            // Position -1 is checked first, so equals is called only when a position is selected;
            // any item other than the preset address takes this branch.
            if (pos == -1 || !spinner.getSelectedItem().equals(address)) {
                Address selected = (Address) spinner.getSelectedItem();
                layout.setVisibility(View.GONE);
                // Skips a null selection and any item whose text contains the spinner hint, so
                // neither is stored as the address.
                if (spinner.getSelectedItem() != null && !selected.toString().contains(spinner.getHint())) {
                    fragment.mViewModel.setAddress(selected);
                }
                
            } else {
                // Picking the preset address stores an empty Address and reveals the layout, which
                // the other branch hides.
                fragment.mViewModel.setAddress(new Address());
                layout.setVisibility(View.VISIBLE);
            }
        } finally {
            ClickTracker.exit(ClickTracker.ActionType.ItemSelected);
        }
    }
}
