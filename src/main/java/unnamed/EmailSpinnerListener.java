package unnamed;

import android.view.View;
import android.widget.AdapterView;

import ar.bramevan.communication.services.common.entities.MeansShipping;

/**
 * Shows the "other email" container only while the spinner's selected item equals the shipping
 * option given here.
 */
public class EmailSpinnerListener implements AdapterView.OnItemSelectedListener {

    /** MovementsFragment Context */
    public final MovementsFragment host;

    /** The "Other" Mail */
    public final MeansShipping shipping;

    /**
     * Constructor.
     * @param host MovementFragment Context
     * @param shipping Others Mail
     */
    public EmailSpinnerListener(MovementsFragment host, MeansShipping shipping){
        this.host = host;
        this.shipping = shipping;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        InteractionTracker.onItemSelectedEnter(view);
        try {
            // Position -1 means no selection, so the container is hidden.
            if(i != -1){

                // Matching relies on MeansShipping.equals against the selected item.
                if(host.mEmailSpinner.getSelectedItem().equals(shipping)){
                    host.mOtherEmailCont.setVisibility(View.VISIBLE);
                }else{
                    host.mOtherEmailCont.setVisibility(View.GONE);
                }
            }else{
                host.mOtherEmailCont.setVisibility(View.GONE);
            }
        } finally {
            // The finally closes the tracked selection even if a view call throws.
            InteractionTracker.onActionExit(InteractionTracker.ActionType.ItemSelected);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) { /* ignored*/ }
}
