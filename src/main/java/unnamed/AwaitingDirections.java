package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

/**
 * Navigation action from the payment method to the wait for the seller's confirmation: its two texts and whether
 * the user confirms with a button (dynamic).
 */
public class AwaitingDirections implements NavDirections {
    @NonNull
    public final String mainText;
    @NonNull
    public final String secondaryText;
    public final boolean dynamic;

    public AwaitingDirections(@NonNull String mainText, @NonNull String secondaryText, boolean dynamic, NavArgsMarker marker) {
        this.mainText = mainText;
        this.secondaryText = secondaryText;
        this.dynamic = dynamic;
    }

    @Override
    public int getActionId() {
        return R.id.action_selectPaymentMethodFragment_to_awaitConfirmationSellerFragment;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("mainText", mainText);
        bundle.putString("secondaryText", secondaryText);
        bundle.putBoolean("dynamic", dynamic);
        return bundle;
    }
}
