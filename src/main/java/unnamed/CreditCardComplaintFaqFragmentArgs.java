/*
 * Navigation arguments for a screen, holding one required string, "screen", in a map. fromBundle
 * fills the map from a Bundle and throws when the key is absent. equals, hashCode and toString all
 * read the value through getScreen.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CreditCardComplaintFaqFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static CreditCardComplaintFaqFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CreditCardComplaintFaqFragmentArgs creditCardComplaintFaqFragmentArgs = new CreditCardComplaintFaqFragmentArgs();
        // Only the key's presence is checked; a key mapped to null is accepted and stored as null.
        if (CommonHelpers.containsKeyWithClassLoader(CreditCardComplaintFaqFragmentArgs.class, bundle, "screen")) {
            creditCardComplaintFaqFragmentArgs.arguments.put("screen", bundle.getString("screen"));
            return creditCardComplaintFaqFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"screen\" is missing and does not have an android:defaultValue");
    }

    @Nullable
    public String getScreen() {
        return (String) this.arguments.get("screen");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CreditCardComplaintFaqFragmentArgs.class != obj.getClass()) {
            return false;
        }
        CreditCardComplaintFaqFragmentArgs creditCardComplaintFaqFragmentArgs = (CreditCardComplaintFaqFragmentArgs) obj;
        // Presence must match as well, so args holding a null "screen" entry differ from args with
        // no entry, although getScreen returns null for both.
        if (this.arguments.containsKey("screen") != creditCardComplaintFaqFragmentArgs.arguments.containsKey("screen")) {
            return false;
        }
        return getScreen() == null ? creditCardComplaintFaqFragmentArgs.getScreen() == null : getScreen().equals(creditCardComplaintFaqFragmentArgs.getScreen());
    }

    @Override
    public int hashCode() {
        // Equal args share a screen value, so their hashes agree; a null screen hashes to 31.
        return 31 + (getScreen() != null ? getScreen().hashCode() : 0);
    }

    @Override
    public String toString() {
        return CommonHelpers.newBuilderWithString("CreditCardComplaintFaqFragmentArgs{screen=").append(getScreen()).append("}").toString();
    }
}
