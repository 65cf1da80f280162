package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

/**
 * Navigation arguments of the SAETA QR first-use screen: the QR (as JSON), the card number and the
 * holder's name, handed on to the QR screen.
 */
public class FirstUseFragmentArgs implements NavArgs {
    private final Bundle arguments;

    private FirstUseFragmentArgs(Bundle arguments) {
        this.arguments = arguments;
    }

    @NonNull
    public static FirstUseFragmentArgs fromBundle(@NonNull Bundle bundle) {
        return new FirstUseFragmentArgs(new Bundle(bundle));
    }

    @Nullable
    public String getVirtualCardQr() {
        return arguments.getString("virtualCardQR");
    }

    @Nullable
    public String getCardNumber() {
        return arguments.getString("cardNumber");
    }

    @Nullable
    public String getName() {
        return arguments.getString("name");
    }
}
