package unnamed;

import android.content.Context;

import ar.bramevan.custom.creditCard.complaintCreditCard.CreditCardGeneralInfoComplaintFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ComplaintShareAction implements ShareListener {
    public final CreditCardGeneralInfoComplaintFragment fragment;

    public ComplaintShareAction(CreditCardGeneralInfoComplaintFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        // requireContext throws if the fragment is not attached, so sharing only works while
        // attached. The view model is read when the number is tapped, not at construction.
        Context requireContext = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        CreditCardPauseViewModel viewModel = CreditCardGeneralInfoComplaintFragment.viewModelOf(this.fragment);
        DenunciaLauncher.Companion.startUbicacion(requireContext, viewModel.getOriginType(), viewModel.createSummary(),
                viewModel.localization, viewModel.getReasonType(), viewModel.matchAddress, this.fragment.getString(2131956155));
    }
}
