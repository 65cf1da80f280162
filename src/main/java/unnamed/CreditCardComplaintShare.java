/*
 * Click handler bound to one complaint fragment. It starts the next step of the complaint flow by
 * passing values from that fragment's view model, plus a string resource, to DenunciaLauncher.
 */
package unnamed;

import android.content.Context;

import ar.bramevan.custom.creditCard.complaintCreditCard.CreditCardGeneralInfoComplaintFragment;

public final class CreditCardComplaintShare implements ShareListener {
    public final CreditCardGeneralInfoComplaintFragment $this_with;

    public CreditCardComplaintShare(CreditCardGeneralInfoComplaintFragment $receiver) {
        this.$this_with = $receiver;
    }

    @Override
    public void onClick() {
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the number is tapped.
        Context requireContext = this.$this_with.requireContext();
        // The view model is read at click time, so the launcher receives the origin type, summary,
        // localization, reason type and address match as they are at the moment of the tap.
        CreditCardPauseViewModel viewModel = CreditCardGeneralInfoComplaintFragment.viewModelOf(this.$this_with);
        DenunciaLauncher.Companion.startUbicacion(requireContext, viewModel.getOriginType(), viewModel.createSummary(),
                viewModel.localization, viewModel.getReasonType(), viewModel.matchAddress, this.$this_with.getString(2131956153));
    }
}
