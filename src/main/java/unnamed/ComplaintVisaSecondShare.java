package unnamed;

import android.content.Context;

import ar.bramevan.R;
import ar.bramevan.custom.creditCard.complaintCreditCard.CreditCardGeneralInfoComplaintFragment;

/**
 * Tap on the second Visa contact number of the complaint's general information: logs the location
 * event with the flow's state, tagged with the number that was tapped.
 */
public final class ComplaintVisaSecondShare implements ShareListener {
    public final CreditCardGeneralInfoComplaintFragment fragment;

    public ComplaintVisaSecondShare(CreditCardGeneralInfoComplaintFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        Context requireContext = this.fragment.requireContext();
        CreditCardPauseViewModel viewModel = CreditCardGeneralInfoComplaintFragment.viewModelOf(this.fragment);
        DenunciaLauncher.Companion.startUbicacion(requireContext, viewModel.getOriginType(), viewModel.createSummary(),
                viewModel.localization, viewModel.getReasonType(), viewModel.matchAddress,
                this.fragment.getString(R.string.complaint_creditcard_generalinfo_step2_contact2_visa_num));
    }
}
