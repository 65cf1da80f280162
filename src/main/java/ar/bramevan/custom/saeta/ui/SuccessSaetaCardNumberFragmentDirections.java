package ar.bramevan.custom.saeta.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ar.bramevan.R;
import unnamed.QrResultAction;

/**
 * Safe-args directions of the SAETA card number success screen (nav_graph): the global actions to
 * the start menu, the card book and the recharge amount step, and the action to the QR screen.
 */
public class SuccessSaetaCardNumberFragmentDirections {
    private SuccessSaetaCardNumberFragmentDirections() {
    }

    @NonNull
    public static NavDirections toHome() {
        return new ActionOnlyNavDirections(R.id.to_home);
    }

    @NonNull
    public static NavDirections actionToVirtualCardBook() {
        return new ActionOnlyNavDirections(R.id.action_to_virtual_card_book);
    }

    @NonNull
    public static QrResultAction actionDetailClickedToPrepare(@NonNull String selectedCard, @Nullable String amount) {
        return new QrResultAction(selectedCard, amount);
    }

    @NonNull
    public static ActionToMiQr actionToMiQr(@Nullable String virtualCardQR) {
        return new ActionToMiQr(virtualCardQR);
    }

    /** To the QR screen, with the card number and the holder's name shown above the QR. */
    public static class ActionToMiQr implements NavDirections {
        private final Bundle arguments = new Bundle();

        ActionToMiQr(@Nullable String virtualCardQR) {
            arguments.putString("virtualCardQR", virtualCardQR);
        }

        @Nullable
        public String getCardNumber() {
            return arguments.getString("cardNumber");
        }

        public void setCardNumber(@Nullable String cardNumber) {
            arguments.putString("cardNumber", cardNumber);
        }

        @Nullable
        public String getName() {
            return arguments.getString("name");
        }

        public void setName(@Nullable String name) {
            arguments.putString("name", name);
        }

        @Override
        public int getActionId() {
            return R.id.action_succesCardNumberFragment_to_miQrFragment;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            return arguments;
        }
    }
}
