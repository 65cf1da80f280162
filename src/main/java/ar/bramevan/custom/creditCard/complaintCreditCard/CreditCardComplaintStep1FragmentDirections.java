package ar.bramevan.custom.creditCard.complaintCreditCard;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ar.bramevan.R;
import unnamed.CreditCardComplaintStep1Directions;

/**
 * Safe-args directions of the location step (nav_graph_credit_card_pause): in the country the flow
 * goes on to the card provider step; abroad it goes to the general information with step and brand.
 */
public class CreditCardComplaintStep1FragmentDirections {
    private CreditCardComplaintStep1FragmentDirections() {
    }

    @NonNull
    public static NavDirections actionCreditCardComplaintStep1FragmentToCreditCardComplaintStepProviderFragment() {
        return new ActionOnlyNavDirections(R.id.action_creditCardComplaintStep1Fragment_to_creditCardComplaintStepProviderFragment);
    }

    @NonNull
    public static CreditCardComplaintStep1Directions actionCreditCardComplaintStep1FragmentToCreditCardComplaintStepInternationalFragment(
            @NonNull String step, @NonNull String branch) {
        return new CreditCardComplaintStep1Directions(step, branch);
    }
}
