package unnamed;

import android.view.View;
import android.widget.AdapterView;

import ar.bramevan.communication.services.common.entities.MeansShipping;
import ar.bramevan.custom.widget.MaterialSpinner;

/**
 * Shows the "other email" container only while the spinner's selected item equals the shipping
 * option given here.
 */
public class EmailSpinnerListener implements AdapterView.OnItemSelectedListener {

    /** The host's email spinner */
    public final MaterialSpinner emailSpinner;

    /** The host's "other email" container */
    public final View otherEmailCont;

    /** The "Other" Mail */
    public final MeansShipping shipping;

    /**
     * Constructor.
     * @param host MovementFragment Context
     * @param shipping Others Mail
     */
    public EmailSpinnerListener(MovementsFragment host, MeansShipping shipping){
        this(host.mEmailSpinner, host.mOtherEmailCont, shipping);
    }

    /** The same for the credit card summary screen, which has its own spinner and container. */
    public EmailSpinnerListener(CreditCardSummaryFragment host, MeansShipping shipping){
        this(host.mEmailSpinner, host.mOtherEmailCont, shipping);
    }

    public EmailSpinnerListener(MaterialSpinner emailSpinner, View otherEmailCont, MeansShipping shipping){
        this.emailSpinner = emailSpinner;
        this.otherEmailCont = otherEmailCont;
        this.shipping = shipping;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        InteractionTracker.onItemSelectedEnter(view);
        try {
            // Position -1 means no selection, so the container is hidden.
            if(i != -1){

                // Matching relies on MeansShipping.equals against the selected item.
                if(emailSpinner.getSelectedItem().equals(shipping)){
                    otherEmailCont.setVisibility(View.VISIBLE);
                }else{
                    otherEmailCont.setVisibility(View.GONE);
                }
            }else{
                otherEmailCont.setVisibility(View.GONE);
            }
        } finally {
            // The finally closes the tracked selection even if a view call throws.
            InteractionTracker.onActionExit(InteractionTracker.ActionType.ItemSelected);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) { /* ignored*/ }
}
