package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import ar.bramevan.R;
import ar.bramevan.communication.services.common.entities.MeansShipping;
import ar.bramevan.custom.insurances.newinsurance.fragments.DataRequirementFragment;

/**
 * The new insurance's mail spinner: the "other mail" entry the fragment appends to the means of
 * shipping (its value is the other_mail text) shows the container for typing a new address; any
 * other entry is the mail the policy goes to.
 */
public class MailSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final DataRequirementFragment fragment;
    public final LinearLayout layout;

    public MailSpinnerListener(DataRequirementFragment fragment, LinearLayout layout) {
        this.fragment = fragment;
        this.layout = layout;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        DynatraceInstrumentation.onItemSelected(view);
        try {
            Object selected = position == -1 ? null : fragment.mMailSpinner.getSelectedItem();
            boolean other = selected instanceof MeansShipping
                    && fragment.getString(R.string.other_mail).equals(((MeansShipping) selected).getValue());
            layout.setVisibility(other ? View.VISIBLE : View.GONE);
            if (selected instanceof MeansShipping && !other) {
                fragment.mViewModel.mailSelected = ((MeansShipping) selected).getValue();
            }
        } finally {
            ClickTracker.exit(ClickTracker.ActionType.ItemSelected);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
