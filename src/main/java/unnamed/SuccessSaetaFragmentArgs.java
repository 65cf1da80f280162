/*
 * Navigation arguments for a success screen, read from a Bundle into a map keyed by argument name.
 * Four string arguments are required. title and message must also be non-null, while virtualCardQR
 * and cardNumber may hold null. Three arguments are optional: the ints icon and buttonText, and
 * the boolean finishOnClose. They are stored only when the bundle contains them. The typed getters
 * read the map, and equals, hashCode and toString compare, hash or print every key in a fixed
 * order.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;
import java.util.Objects;

public class SuccessSaetaFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to boxed value; whether a key is present records whether the
     * bundle held it.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static SuccessSaetaFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SuccessSaetaFragmentArgs __result = new SuccessSaetaFragmentArgs();
        // title is checked through CommonHelpers.bundleHasKey, and every other key with
        // containsKey.
        if (CommonHelpers.bundleHasKey(SuccessSaetaFragmentArgs.class, bundle, "title")) {
            String title;
            title = bundle.getString("title");
            // A key that is present but holds null fails just like a missing one, with its own
            // message.
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("title", title);
        } else {
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("message")) {
            String message;
            message = bundle.getString("message");
            if (message == null) {
                throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("message", message);
        } else {
            throw new IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue");
        }
        // This key must be present, but its value is stored even when null, which is why its
        // getter is marked Nullable.
        if (bundle.containsKey("virtualCardQR")) {
            String virtualCardQR;
            virtualCardQR = bundle.getString("virtualCardQR");
            __result.arguments.put("virtualCardQR", virtualCardQR);
        } else {
            throw new IllegalArgumentException("Required argument \"virtualCardQR\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("cardNumber")) {
            String cardNumber;
            cardNumber = bundle.getString("cardNumber");
            __result.arguments.put("cardNumber", cardNumber);
        } else {
            throw new IllegalArgumentException("Required argument \"cardNumber\" is missing and does not have an android:defaultValue");
        }
        // Optional values are stored boxed and only when present, so an absent key stays absent
        // from the map.
        if (bundle.containsKey("icon")) {
            int icon;
            icon = bundle.getInt("icon");
            __result.arguments.put("icon", icon);
        }
        if (bundle.containsKey("buttonText")) {
            int buttonText;
            buttonText = bundle.getInt("buttonText");
            __result.arguments.put("buttonText", buttonText);
        }
        if (bundle.containsKey("finishOnClose")) {
            boolean finishOnClose;
            finishOnClose = bundle.getBoolean("finishOnClose");
            __result.arguments.put("finishOnClose", finishOnClose);
        }
        return __result;
    }

    /**
     * Unboxing an absent entry throws NullPointerException, so call this only when buttonText was
     * in the bundle; the same applies to getIcon and getFinishOnClose.
     */
    public int getButtonText() {
        return (int) arguments.get("buttonText");
    }

    @Nullable
    public String getCardNumber() {
        return (String) arguments.get("cardNumber");
    }

    public boolean getFinishOnClose() {
        return (boolean) arguments.get("finishOnClose");
    }

    public int getIcon() {
        return (int) arguments.get("icon");
    }

    @NonNull
    public String getMessage() {
        return (String) arguments.get("message");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // The classes must match exactly, so an instance of a subclass never equals an instance of
        // this class.
        if (object == null || SuccessSaetaFragmentArgs.class != object.getClass()) {
            return false;
        }
        SuccessSaetaFragmentArgs that = (SuccessSaetaFragmentArgs) object;
        // Presence is compared before value, so a missing key and a key holding null count as
        // different.
        if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
            return false;
        }
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        if (arguments.containsKey("message") != that.arguments.containsKey("message")) {
            return false;
        }
        if (getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null) {
            return false;
        }
        if (arguments.containsKey("virtualCardQR") != that.arguments.containsKey("virtualCardQR")) {
            return false;
        }
        if (getVirtualCardQR() != null ? !getVirtualCardQR().equals(that.getVirtualCardQR()) : that.getVirtualCardQR() != null) {
            return false;
        }
        if (arguments.containsKey("cardNumber") != that.arguments.containsKey("cardNumber")) {
            return false;
        }
        if (getCardNumber() != null ? !getCardNumber().equals(that.getCardNumber()) : that.getCardNumber() != null) {
            return false;
        }
        if (arguments.containsKey("icon") != that.arguments.containsKey("icon")) {
            return false;
        }
        // Comparing the boxed map values directly avoids the unboxing getters, which would throw
        // for absent optional keys.
        if (!Objects.equals(arguments.get("icon"), that.arguments.get("icon"))) {
            return false;
        }
        if (arguments.containsKey("buttonText") != that.arguments.containsKey("buttonText")) {
            return false;
        }
        if (!Objects.equals(arguments.get("buttonText"), that.arguments.get("buttonText"))) {
            return false;
        }
        if (arguments.containsKey("finishOnClose") != that.arguments.containsKey("finishOnClose")) {
            return false;
        }
        if (!Objects.equals(arguments.get("finishOnClose"), that.arguments.get("finishOnClose"))) {
            return false;
        }
        return true;
    }

    @NonNull
    public String getTitle() {
        return (String) arguments.get("title");
    }

    @Nullable
    public String getVirtualCardQR() {
        return (String) arguments.get("virtualCardQR");
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier scheme over the seven arguments; a null string adds 0
        // before the next multiplication.
        int result = 1;
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
        result = 31 * result + (getVirtualCardQR() != null ? getVirtualCardQR().hashCode() : 0);
        result = 31 * result + (getCardNumber() != null ? getCardNumber().hashCode() : 0);
        // An absent icon and an icon of 0 give the same hash part; this is allowed because equals
        // still tells them apart.
        result = 31 * result + (arguments.containsKey("icon") ? getIcon() : 0);
        result = 31 * result + (arguments.containsKey("buttonText") ? getButtonText() : 0);
        // An absent finishOnClose and a value of false both add 0.
        result = 31 * result + (arguments.containsKey("finishOnClose") && getFinishOnClose() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The optional values are read straight from the map, so an absent one prints as "null"
        // instead of throwing.
        return "SuccessSaetaFragmentArgs{"
                + "title=" + getTitle()
                + ", message=" + getMessage()
                + ", virtualCardQR=" + getVirtualCardQR()
                + ", cardNumber=" + getCardNumber()
                + ", icon=" + arguments.get("icon")
                + ", buttonText=" + arguments.get("buttonText")
                + ", finishOnClose=" + arguments.get("finishOnClose")
                + "}";
    }
}
