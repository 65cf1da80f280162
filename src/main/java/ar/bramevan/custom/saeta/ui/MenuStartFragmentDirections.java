/*
 * Gathers the navigation actions that leave the start menu as static factories. Three take no
 * arguments and only wrap an action id in ActionOnlyNavDirections. The others build AppUtils
 * direction types from a button string resource id, or from the virtual card QR. The first-use
 * screen additionally gets the card number and the holder's name.
 */
package ar.bramevan.custom.saeta.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ar.bramevan.R;

import unnamed.AppUtils;

/**
 * Navigation actions leaving the saeta start menu: card request for recharge or QR (btnAction is
 * the string resource shown on the request button), the user's QR, and the QR first use screen.
 */
public class MenuStartFragmentDirections {

    private MenuStartFragmentDirections() {
    }

    @NonNull
    public static AppUtils.CardRequestDirections actionGoToRechargeCardRequestFragment(int btnAction) {
        // btnAction is passed through unchanged, and the second constructor argument is always
        // null from here.
        return new AppUtils.CardRequestDirections(btnAction, null);
    }

    @NonNull
    public static AppUtils.QrRequestCardDirections actionGoToQrCardRequestFragment(int btnAction) {
        return new AppUtils.QrRequestCardDirections(btnAction, null);
    }

    @NonNull
    public static NavDirections actionNewQrRequest() {
        return new ActionOnlyNavDirections(R.id.actionMenuStartFragmentToQROfflineInvalidFragment);
    }

    /**
     * Like actionNewQrRequest and actionEnableRecharge, this carries no arguments; the destination
     * comes from the action id alone.
     */
    @NonNull
    public static NavDirections actionRechargeQR() {
        return new ActionOnlyNavDirections(R.id.actionMenuStartFragmentToRechargeSelectCardFragment);
    }

    @NonNull
    public static NavDirections actionEnableRecharge() {
        return new ActionOnlyNavDirections(R.id.actionMenuStartFragmentToEmptyBookFragment);
    }

    @NonNull
    public static AppUtils.MiQrDirections actionMiQR(@NonNull String virtualCardQR) {
        return new AppUtils.MiQrDirections(virtualCardQR, null);
    }

    /**
     * The three strings are required and go to the constructor in this order: QR, card number,
     * name.
     */
    @NonNull
    public static AppUtils.QrFirstUseDirections actionGoToQrFirstUseFragment(@NonNull String virtualCardQR,
            @NonNull String cardNumber, @NonNull String name) {
        return new AppUtils.QrFirstUseDirections(virtualCardQR, cardNumber, name, null);
    }
}
