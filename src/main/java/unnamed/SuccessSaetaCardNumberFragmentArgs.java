package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

/**
 * Navigation arguments of the SAETA card number success screen: title, message and card number,
 * the card's QR (null when the screen offers the recharge or the card book instead) and the text
 * resource of the button that led here.
 */
public class SuccessSaetaCardNumberFragmentArgs implements NavArgs {
    private final Bundle arguments;

    private SuccessSaetaCardNumberFragmentArgs(Bundle arguments) {
        this.arguments = arguments;
    }

    @NonNull
    public static SuccessSaetaCardNumberFragmentArgs fromBundle(@NonNull Bundle bundle) {
        return new SuccessSaetaCardNumberFragmentArgs(new Bundle(bundle));
    }

    @Nullable
    public String getTitle() {
        return arguments.getString("title");
    }

    @Nullable
    public String getMessage() {
        return arguments.getString("message");
    }

    @NonNull
    public String getCardNumber() {
        return arguments.getString("cardNumber", "");
    }

    @Nullable
    public String getVirtualCardQR() {
        return arguments.getString("virtualCardQR");
    }

    public int getButtonTextRes() {
        return arguments.getInt("fromAction");
    }
}
