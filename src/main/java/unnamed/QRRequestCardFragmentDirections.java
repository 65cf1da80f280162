package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ar.bramevan.R;

/**
 * Directions of the SAETA card request screen (nav_graph): to the success screen that shows the
 * card number, with the QR (or null) and the request button's text resource.
 */
public class QRRequestCardFragmentDirections {
    private QRRequestCardFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionQrRequestCardToQrCardSuccess(@NonNull String title, @NonNull String message,
            @NonNull String cardNumber, @Nullable String virtualCardQR, int buttonTextRes) {
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        arguments.putString("message", message);
        arguments.putString("cardNumber", cardNumber);
        arguments.putString("virtualCardQR", virtualCardQR);
        arguments.putInt("fromAction", buttonTextRes);
        return new NavDirections() {
            @Override
            public int getActionId() {
                return R.id.action_qrRequestCardFragment_to_succesCardNumberFragment;
            }

            @NonNull
            @Override
            public Bundle getArguments() {
                return arguments;
            }
        };
    }
}
