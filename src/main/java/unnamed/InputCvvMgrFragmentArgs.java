/*
 * Holds the two navigation arguments of the CVV input screen, a card string and a save-only flag,
 * in a key-to-value map. fromBundle validates a Bundle and copies both values into the map. The
 * getters, equals, hashCode and toString then read them back from it. Both arguments are required
 * and neither has a default.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class InputCvvMgrFragmentArgs implements NavArgs {
    /**
     * Keys are "selectedCard", holding a String, and "onlySaveCVV", holding a Boolean; the getters
     * cast what is stored here, and getOnlySaveCVV also unboxes it.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static InputCvvMgrFragmentArgs fromBundle(@NonNull Bundle bundle) {
        InputCvvMgrFragmentArgs inputCVVMgrFragmentArgs = new InputCvvMgrFragmentArgs();
        // selectedCard is checked first, so a bundle missing both keys reports the card argument
        // as the missing one.
        if (CommonHelpers.bundleHasKey(InputCvvMgrFragmentArgs.class, bundle ,"selectedCard")) {
            String string = bundle.getString("selectedCard");
            // A present key holding null is rejected just like an absent key, so a successfully
            // built instance always has a non-null card.
            if (string == null) {
                throw new IllegalArgumentException("Argument \"selectedCard\" is marked as non-null but was passed a null value.");
            }
            inputCVVMgrFragmentArgs.arguments.put("selectedCard", string);
            // getBoolean would quietly return false for an absent key, so the key's presence is
            // checked explicitly to make the flag mandatory.
            if (bundle.containsKey("onlySaveCVV")) {
                boolean onlySave = bundle.getBoolean("onlySaveCVV");
                inputCVVMgrFragmentArgs.arguments.put("onlySaveCVV", Boolean.valueOf(onlySave));
                return inputCVVMgrFragmentArgs;
            }
            throw new IllegalArgumentException("Required argument \"onlySaveCVV\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"selectedCard\" is missing and does not have an android:defaultValue");
    }

    public boolean getOnlySaveCVV() {
        return (boolean) this.arguments.get("onlySaveCVV");
    }

    @NonNull
    public String getSelectedCard() {
        return (String) this.arguments.get("selectedCard");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (InputCvvMgrFragmentArgs.class == obj.getClass()) {
                InputCvvMgrFragmentArgs inputCVVMgrFragmentArgs = (InputCvvMgrFragmentArgs) obj;
                // Key presence is compared before values, so an absent argument never equals a
                // stored one.
                if (this.arguments.containsKey("selectedCard") != inputCVVMgrFragmentArgs.arguments.containsKey("selectedCard")) {
                    return false;
                }
                if ((getSelectedCard() != null)
                        ? !getSelectedCard().equals(inputCVVMgrFragmentArgs.getSelectedCard())
                        : inputCVVMgrFragmentArgs.getSelectedCard() != null) {
                    return false;
                }
                if (this.arguments.containsKey("onlySaveCVV") != inputCVVMgrFragmentArgs.arguments.containsKey("onlySaveCVV")) {
                    return false;
                }
                return getOnlySaveCVV() == inputCVVMgrFragmentArgs.getOnlySaveCVV();
            }
        }
        return false;
    }

    public int hashCode() {
        // Adds 31 to the card hash, multiplies by 31, then adds 1 for a true flag: card "a" (hash
        // 97) with true gives (97 + 31) * 31 + 1 = 3969.
        return ((((getSelectedCard() != null) ? getSelectedCard().hashCode() : 0) + 31) * 31) + (getOnlySaveCVV() ? 1 : 0);
    }

    public String toString() {
        StringBuilder stringBuilder = CommonHelpers.newBuilderWithString("InputCVVMgrFragmentArgs{");
        stringBuilder.append("selectedCard=");
        stringBuilder.append(getSelectedCard());
        stringBuilder.append(", ");
        stringBuilder.append("onlySaveCVV=");
        stringBuilder.append(getOnlySaveCVV());
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
