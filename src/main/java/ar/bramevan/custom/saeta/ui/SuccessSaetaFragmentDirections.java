package ar.bramevan.custom.saeta.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ar.bramevan.R;
import unnamed.SuccessToMiQrDirections;

/**
 * Safe-args directions of the SAETA success screen (nav_graph): the global actions to the start
 * menu and to the card book, and the action to the QR screen.
 */
public class SuccessSaetaFragmentDirections {
    private SuccessSaetaFragmentDirections() {
    }

    @NonNull
    public static SuccessToMiQrDirections actionToMiQr(@Nullable String virtualCardQR) {
        return new SuccessToMiQrDirections(virtualCardQR);
    }

    @NonNull
    public static NavDirections toHome() {
        return new ActionOnlyNavDirections(R.id.to_home);
    }

    @NonNull
    public static NavDirections actionToVirtualCardBook() {
        return new ActionOnlyNavDirections(R.id.action_to_virtual_card_book);
    }
}
