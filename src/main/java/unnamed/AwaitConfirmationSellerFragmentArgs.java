package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * Arguments of the wait for the seller's confirmation (as AwaitingDirections hands them on): its two texts and
 * whether the customer confirms with a button (dynamic).
 */
public class AwaitConfirmationSellerFragmentArgs implements NavArgs {
    @NonNull
    public final String mainText;
    @NonNull
    public final String secondaryText;
    public final boolean dynamic;

    public AwaitConfirmationSellerFragmentArgs(@NonNull String mainText, @NonNull String secondaryText, boolean dynamic) {
        this.mainText = mainText;
        this.secondaryText = secondaryText;
        this.dynamic = dynamic;
    }

    @NonNull
    public static AwaitConfirmationSellerFragmentArgs fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(AwaitConfirmationSellerFragmentArgs.class.getClassLoader());
        return new AwaitConfirmationSellerFragmentArgs(bundle.getString("mainText", ""), bundle.getString("secondaryText", ""),
                bundle.getBoolean("dynamic", false));
    }
}
