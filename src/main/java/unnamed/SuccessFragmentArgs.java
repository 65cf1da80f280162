/*
 * Holds the navigation arguments for a success screen. fromBundle reads them from a Bundle into
 * the arguments map; message is required, while title, icon, buttonText and finishOnClose are
 * optional. The getters return stored values or fixed defaults for absent keys. equals, hashCode
 * and toString are built from those getters, and equals also compares which keys are present.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unused")
public class SuccessFragmentArgs implements NavArgs {
    /**
     * A raw map keyed by argument name, holding boxed String, Integer or Boolean values that the
     * getters cast back, so a value of the wrong type under a key fails with ClassCastException in
     * its getter.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public static SuccessFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SuccessFragmentArgs __result = new SuccessFragmentArgs();
        // When message is absent, an exception is thrown, so every object built here has the
        // message key in its map.
        if (CommonHelpers.bundleHasKey(SuccessFragmentArgs.class, bundle, "message")) {
            final String message = bundle.getString("message");
            __result.arguments.put("message", message);
        } else {
            throw new IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue");
        }
        // Optional keys are copied only when present, so absent ones stay out of the map and their
        // getters fall back to defaults.
        if (bundle.containsKey("title")) {
            final String title = bundle.getString("title");
            __result.arguments.put("title", title);
        }
        if (bundle.containsKey("icon")) {
            // Bundle.getInt yields 0 when the key holds a value that is not an int, and that 0 is
            // stored.
            final int icon = bundle.getInt("icon");
            __result.arguments.put("icon", icon);
        }
        if (bundle.containsKey("buttonText")) {
            final int buttonText = bundle.getInt("buttonText");
            __result.arguments.put("buttonText", buttonText);
        }
        if (bundle.containsKey("finishOnClose")) {
            final boolean finishOnClose = bundle.getBoolean("finishOnClose");
            __result.arguments.put("finishOnClose", finishOnClose);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getButtonText() {
        // A missing key reads as the nav graph's default, -1. icon reads as 0 and finishOnClose
        // as false.
        return arguments.containsKey("buttonText") ? (int) arguments.get("buttonText") : -1;
    }

    @SuppressWarnings("unchecked")
    public boolean getFinishOnClose() {
        return arguments.containsKey("finishOnClose") ? (boolean) arguments.get("finishOnClose") : false;
    }

    @SuppressWarnings("unchecked")
    public int getIcon() {
        return arguments.containsKey("icon") ? (int) arguments.get("icon") : 0;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getMessage() {
        // Returns null when the key is absent or was stored with a null value; getTitle behaves
        // the same way.
        return (String) arguments.get("message");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getTitle() {
        return (String) arguments.get("title");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || SuccessFragmentArgs.class != object.getClass()) {
            return false;
        }
        SuccessFragmentArgs that = (SuccessFragmentArgs) object;
        // Key presence is compared before values, so an object with title mapped to null differs
        // from one without title, even though both getTitle calls return null.
        if (arguments.containsKey("message") != that.arguments.containsKey("message")) {
            return false;
        }
        if (getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null) {
            return false;
        }
        if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
            return false;
        }
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        if (arguments.containsKey("icon") != that.arguments.containsKey("icon")) {
            return false;
        }
        // Reaching here means both sides either have icon or lack it. If both lack it, the
        // getters both return the default.
        if (getIcon() != that.getIcon()) {
            return false;
        }
        // For example, buttonText absent on one side and set explicitly to -1 on the other fails
        // here, although both getters return -1.
        if (arguments.containsKey("buttonText") != that.arguments.containsKey("buttonText")) {
            return false;
        }
        if (getButtonText() != that.getButtonText()) {
            return false;
        }
        if (arguments.containsKey("finishOnClose") != that.arguments.containsKey("finishOnClose")) {
            return false;
        }
        if (getFinishOnClose() != that.getFinishOnClose()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // A 31-multiplier hash over the getter values that ignores key presence, so objects that
        // equals separates by presence alone, such as absent versus explicit -1 buttonText, share
        // a hash, which the equals/hashCode contract allows.
        result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + getIcon();
        result = 31 * result + getButtonText();
        result = 31 * result + (getFinishOnClose() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // This calls every getter, so absent icon, buttonText and finishOnClose show their
        // defaults.
        return "SuccessFragmentArgs{"
                + "message=" + getMessage()
                + ", title=" + getTitle()
                + ", icon=" + getIcon()
                + ", buttonText=" + getButtonText()
                + ", finishOnClose=" + getFinishOnClose()
                + "}";
    }
}
