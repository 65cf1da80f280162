/*
 * Navigation arguments holding one required int, btnAction, stored boxed in a map. fromBundle
 * fills the map, and equals, hashCode and toString all read the value through getBtnAction.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CardRequestFragmentArgs implements NavArgs {

    public final HashMap arguments = new HashMap();

    @NonNull
    public static CardRequestFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CardRequestFragmentArgs __result = new CardRequestFragmentArgs();

        // A bundle without btnAction throws IllegalArgumentException, so every instance built by
        // fromBundle holds the key.
        if (CommonHelpers.bundleHasKey(CardRequestFragmentArgs.class, bundle, "btnAction")) {
            int btnAction = bundle.getInt("btnAction");
            __result.arguments.put("btnAction", btnAction);
        } else {
            throw new IllegalArgumentException("Required argument \"btnAction\" is missing and does not have an android:defaultValue");
        }

        return __result;
    }

    public int getBtnAction() {
        // Unboxes the stored Integer; on an instance whose map lacks the key, this throws
        // NullPointerException.
        return (int) arguments.get("btnAction");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {

        if (this == object) {
            return true;
        }

        if (object == null || CardRequestFragmentArgs.class != object.getClass()) {
            return false;
        }

        CardRequestFragmentArgs that = (CardRequestFragmentArgs) object;
        // Instances differ if only one of them holds the key, before any values are compared.
        if (arguments.containsKey("btnAction") != that.arguments.containsKey("btnAction")) {
            return false;
        }

        if (getBtnAction() != that.getBtnAction()) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With btnAction 2, the result is 31 * 1 + 2 = 33.
        result = 31 * result + getBtnAction();
        return result;
    }

    @Override
    public String toString() {
        return CommonHelpers.newBuilderWithString("CardRequestFragmentArgs{")
                .append("btnAction=")
                .append(getBtnAction())
                .append("}").toString();
    }
}
