package unnamed;

import android.content.Context;

import ar.bramevan.custom.creditCard.complaintCreditCard.CreditCardGeneralInfoComplaintFragment;

/**
 * Share callback bound to a fragment. It opens the location screen with the position, localization
 * and address held by the fragment's view model.
 */
public final class CreditCardComplaintShare implements ShareListener {
    public final CreditCardGeneralInfoComplaintFragment $this_with;

    public CreditCardComplaintShare(CreditCardGeneralInfoComplaintFragment $receiver) {
        this.$this_with = $receiver;
    }

    @Override
    public void onShare() {
        DenunciaLauncher.Companion companion = DenunciaLauncher.Companion;
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // onShare fires.
        Context requireContext = this.$this_with.requireContext();
        companion.startUbicacion(requireContext, CreditCardGeneralInfoComplaintFragment.viewModelOf(this.$this_with).getLatitude(),
                CreditCardGeneralInfoComplaintFragment.viewModelOf(this.$this_with).getLongitude(),
                CreditCardGeneralInfoComplaintFragment.viewModelOf(this.$this_with).localization,
                CreditCardGeneralInfoComplaintFragment.viewModelOf(this.$this_with).getAddress(),
                CreditCardGeneralInfoComplaintFragment.viewModelOf(this.$this_with).matchAddress,
                this.$this_with.getString(2131956153));
    }
}
