/*
 * Spinner selection listener on the insurance data requirement screen. It shows the given layout
 * only while the spinner's selected item equals the given ContactPhone, and it stores the selected
 * item's text in the fragment's view model.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import ar.bramevan.communication.services.common.entities.ContactPhone;
import ar.bramevan.custom.insurances.newinsurance.fragments.DataRequirementFragment;

public class PhoneSelectionListener implements AdapterView.OnItemSelectedListener {

    public final DataRequirementFragment fragment;
    public final ContactPhone phone;
    public final LinearLayout layout;

    public PhoneSelectionListener(DataRequirementFragment fragment, ContactPhone phone, LinearLayout layout) {
        this.fragment = fragment;
        this.phone = phone;
        this.layout = layout;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Interaction tracking hooks around the selection handling.
        DynatraceInstrumentation.onItemSelected(view);
        try {
            // Position -1 means no selection, and the short-circuit then skips getSelectedItem.
            // Otherwise visibility depends on the selected item's equals against phone.
            if (position == -1 || !fragment.mPhoneSpinner.getSelectedItem().equals(phone)) {
                layout.setVisibility(View.GONE);
            } else {
                layout.setVisibility(View.VISIBLE);
            }

            // phoneSelected keeps its earlier value when nothing is selected, because it is
            // written only for positions of 0 or more.
            if (position > -1) {
                fragment.mViewModel.phoneSelected = fragment.mPhoneSpinner.getSelectedItem().toString();
            }
        } finally {
            // The exit hook runs in finally so it stays paired with the entry hook even if the
            // body throws.
            ClickTracker.exit(ClickTracker.ActionType.ItemSelected);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) { }

}
