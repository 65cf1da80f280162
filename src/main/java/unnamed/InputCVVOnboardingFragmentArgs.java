/*
 * Holds the one required navigation argument, selectedCard, in a string-keyed map. fromBundle
 * builds it from a Bundle, and equality, hashing and printing all go by that value.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unchecked")
public class InputCVVOnboardingFragmentArgs implements NavArgs {
    @NonNull
    public static InputCVVOnboardingFragmentArgs fromBundle(@NonNull Bundle bundle) {
        InputCVVOnboardingFragmentArgs __result = new InputCVVOnboardingFragmentArgs();
        // A missing key and a null value both throw IllegalArgumentException, so an instance
        // returned from here always holds a non-null selectedCard.
        if (CommonHelpers.containsArgument(InputCVVOnboardingFragmentArgs.class, bundle, "selectedCard")) {
            String selectedCard;
            selectedCard = bundle.getString("selectedCard");
            if (selectedCard == null) {
                throw new IllegalArgumentException("Argument \"selectedCard\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("selectedCard", selectedCard);
        } else {
            throw new IllegalArgumentException("Required argument \"selectedCard\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    /**
     * Raw map keyed by argument name; getSelectedCard casts the entry for selectedCard back to
     * String.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSelectedCard() {
        return (String) arguments.get("selectedCard");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || InputCVVOnboardingFragmentArgs.class != object.getClass()) {
            return false;
        }
        InputCVVOnboardingFragmentArgs that = (InputCVVOnboardingFragmentArgs) object;
        // Checks key presence first, so an instance without the key never equals one that holds
        // it, even when both would return null from getSelectedCard.
        if (arguments.containsKey("selectedCard") != that.arguments.containsKey("selectedCard")) {
            return false;
        }
        return getSelectedCard() == null ? that.getSelectedCard() == null : getSelectedCard().equals(that.getSelectedCard());
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        int result = 1;
        // Uses only the value, matching equals: objects equal under it share the same value and so
        // the same hash. For "1234" the result is 31 + "1234".hashCode().
        result = 31 * result + (getSelectedCard() != null ? getSelectedCard().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        return "InputCVVOnboardingFragmentArgs{"
                + "selectedCard=" + getSelectedCard()
                + "}";
    }
}
