package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

/**
 * From the wait for the seller to linking accounts to the wallet, as the camera's ActionQrCameraFragmentToOnboardingAccounts:
 * the screen's title and the global action to take afterwards (amount input for an open QR, payment method otherwise).
 */
public class AwaitConfirmationToPaymentMethodDirections implements NavDirections {
    @NonNull
    public final String title;
    public final int nextAction;

    public AwaitConfirmationToPaymentMethodDirections(@NonNull String title, int nextAction) {
        this.title = title;
        this.nextAction = nextAction;
    }

    @Override
    public int getActionId() {
        return R.id.action_awaitConfirmationSellerFragment_to_onboardingAccounts;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("nextAction", nextAction);
        return bundle;
    }
}
