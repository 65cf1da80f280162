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
    public void onShare() {
        DenunciaLauncher.DenunciaBuilder builder = DenunciaLauncher.Companion;
        // requireContext throws if the fragment is not attached, so sharing only works while
        // attached.
        Context requireContext = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // The view model is read again for each argument, so values are taken when sharing, not at
        // construction.
        builder.startUbicacion(requireContext, CreditCardGeneralInfoComplaintFragment.viewModelOf(this.fragment).getStreet(),
                CreditCardGeneralInfoComplaintFragment.viewModelOf(this.fragment).getStreetNumber(),
                CreditCardGeneralInfoComplaintFragment.viewModelOf(this.fragment).localization,
                CreditCardGeneralInfoComplaintFragment.viewModelOf(this.fragment).getZipCode(),
                CreditCardGeneralInfoComplaintFragment.viewModelOf(this.fragment).matchAddress, this.fragment.getString(2131956155));
    }
}
