package ar.bramevan.virtualWallet.p2m.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.ActionToSuccessFragment;
import unnamed.AwaitConfirmationSellerToInputCvvDirections;

/** The ways out of the refund's confirmation: to the success screen, or to the general error one. */
public class QrPaymentAnnulmentDetailFragmentDirections {
    private QrPaymentAnnulmentDetailFragmentDirections() {
    }

    @NonNull
    public static ActionToSuccessFragment toSuccess(@Nullable String message) {
        return new ActionToSuccessFragment(message);
    }

    @NonNull
    public static AwaitConfirmationSellerToInputCvvDirections toFault(@Nullable String message) {
        return new AwaitConfirmationSellerToInputCvvDirections(message, null);
    }
}
