/*
 * Spinner callback tied to one DataRequirementFragment. It reads the item the fragment's
 * mPaymentsSpinner reports as selected rather than using the position it is given.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import ar.bramevan.custom.insurances.model.PaymentMethod;
import ar.bramevan.custom.insurances.newinsurance.fragments.DataRequirementFragment;

// Stores the payment method chosen in the spinner on the fragment's view model.
public class DataRequirementSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final DataRequirementFragment fragment;

    public DataRequirementSpinnerListener(DataRequirementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        DynatraceInstrumentation.onItemSelected(view);
        try {
        // -1 is AdapterView's invalid position, so with no selection the previous payment method
        // stays in place.
        if (position > -1) {
            fragment.mViewModel.paymentMethodSelected = (PaymentMethod) fragment.mPaymentsSpinner.getSelectedItem();
        }}
        finally {
        ClickTracker.track(ClickTracker.ClickEvent.ItemSelected);}
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
