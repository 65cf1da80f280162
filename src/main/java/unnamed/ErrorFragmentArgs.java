/*
 * Holds the navigation arguments of an error screen in one map keyed by argument name. fromBundle
 * fills that map: it requires a message and copies each optional key only when the bundle has it,
 * so whether a key is present is itself part of the state. The getters read from the map. equals,
 * hashCode and toString compare or print both whether each key is present and what its value is.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;
import java.util.Objects;

public class ErrorFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to a String, Integer or Boolean value; a key present with a null
     * value is treated differently from an absent key.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static ErrorFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ErrorFragmentArgs result = new ErrorFragmentArgs();
        // Message is required, and without it the else branch throws. Its value may still be null
        // if the bundle stores null under that key.
        if (CommonHelpers.bundleHasKey(ErrorFragmentArgs.class, bundle, "message")) {
            String text = bundle.getString("message");
            result.arguments.put("message", text);
            // Each optional key is copied only when present, so absent keys stay out of the map
            // rather than taking defaults.
            if (bundle.containsKey("title")) {
                text = bundle.getString("title");
                result.arguments.put("title", text);
            }

            if (bundle.containsKey("icon")) {
                int icon = bundle.getInt("icon");
                result.arguments.put("icon", icon);
            }

            if (bundle.containsKey("buttonText")) {
                int buttonText = bundle.getInt("buttonText");
                result.arguments.put("buttonText", buttonText);
            }

            if (bundle.containsKey("finishOnClose")) {
                boolean finishOnClose = bundle.getBoolean("finishOnClose");
                result.arguments.put("finishOnClose", finishOnClose);
            }

            if (bundle.containsKey("fromEcommerce")) {
                boolean fromEcommerce = bundle.getBoolean("fromEcommerce");
                result.arguments.put("fromEcommerce", fromEcommerce);
            }

            if (bundle.containsKey("qrEcomModoCallback")) {
                text = bundle.getString("qrEcomModoCallback");
                result.arguments.put("qrEcomModoCallback", text);
            }

            return result;
        } else {
            // Thrown when the bundle lacks a message, so no half-filled instance is returned.
            throw new IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue");
        }
    }

    @Nullable
    public String getMessage() {
        return (String)this.arguments.get("message");
    }

    @Nullable
    public String getTitle() {
        return (String)this.arguments.get("title");
    }

    /**
     * Unboxes the stored Integer, so calling this when icon was absent throws
     * NullPointerException; the same holds for buttonText and for the two boolean getters.
     */
    public int getIcon() {
        return (Integer)this.arguments.get("icon");
    }

    public int getButtonText() {
        return (Integer)this.arguments.get("buttonText");
    }

    public boolean getFinishOnClose() {
        return (Boolean)this.arguments.get("finishOnClose");
    }

    public boolean getFromEcommerce() {
        return (Boolean)this.arguments.get("fromEcommerce");
    }

    @Nullable
    public String getQrEcomModoCallback() {
        return (String)this.arguments.get("qrEcomModoCallback");
    }

    /**
     * Two instances are equal only when each key is present in both or in neither and the values
     * match. For example, one built with title absent and one with title mapped to null differ,
     * even though getTitle returns null for both.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            // Requires the exact class, so subclass instances never compare equal.
            if (object != null && ErrorFragmentArgs.class == object.getClass()) {
                ErrorFragmentArgs that = (ErrorFragmentArgs)object;
                if (this.arguments.containsKey("message") != that.arguments.containsKey("message")) {
                    return false;
                } else if (this.getMessage() != null) {
                    if (!this.getMessage().equals(that.getMessage())) {
                        return false;
                    }
                } else if (that.getMessage() != null) {
                    return false;
                }

                if (this.arguments.containsKey("title") != that.arguments.containsKey("title")) {
                    return false;
                } else if (this.getTitle() != null) {
                    if (!this.getTitle().equals(that.getTitle())) {
                        return false;
                    }
                } else if (that.getTitle() != null) {
                    return false;
                }

                // The int and boolean keys compare their boxed values with Objects.equals, which
                // tolerates null.
                if (this.arguments.containsKey("icon") != that.arguments.containsKey("icon")) {
                    return false;
                } else if (!Objects.equals(this.arguments.get("icon"), that.arguments.get("icon"))) {
                    return false;
                } else if (this.arguments.containsKey("buttonText") != that.arguments.containsKey("buttonText")) {
                    return false;
                } else if (!Objects.equals(this.arguments.get("buttonText"), that.arguments.get("buttonText"))) {
                    return false;
                } else if (this.arguments.containsKey("finishOnClose") != that.arguments.containsKey("finishOnClose")) {
                    return false;
                } else if (!Objects.equals(this.arguments.get("finishOnClose"), that.arguments.get("finishOnClose"))) {
                    return false;
                } else if (this.arguments.containsKey("fromEcommerce") != that.arguments.containsKey("fromEcommerce")) {
                    return false;
                } else if (!Objects.equals(this.arguments.get("fromEcommerce"), that.arguments.get("fromEcommerce"))) {
                    return false;
                } else if (this.arguments.containsKey("qrEcomModoCallback") != that.arguments.containsKey("qrEcomModoCallback")) {
                    return false;
                } else {
                    if (this.getQrEcomModoCallback() != null) {
                        if (!this.getQrEcomModoCallback().equals(that.getQrEcomModoCallback())) {
                            return false;
                        }
                    } else if (that.getQrEcomModoCallback() != null) {
                        return false;
                    }

                    return true;
                }
            } else {
                return false;
            }
        }
    }

    /**
     * Equal instances get the same hash. Strings and boxed ints hash the same way equals compares
     * them, and booleans add 1 only for true. So absent and false share a hash, even though equals
     * tells them apart.
     */
    @Override
    public int hashCode() {
        // Folds the fields with the factor 31, starting from 31 plus the message hash. Null
        // strings, absent keys and false add 0, and the int wraps on overflow. It reads the
        // primitive values from the map, so those four keys may be absent.
        return (((((((this.getMessage() != null ? this.getMessage().hashCode() : 0) + 31) * 31 + (this.getTitle() != null ? this.getTitle().hashCode() : 0)) * 31 + Objects.hashCode(this.arguments.get("icon"))) * 31 + Objects.hashCode(this.arguments.get("buttonText"))) * 31 + (Boolean.TRUE.equals(this.arguments.get("finishOnClose")) ? 1 : 0)) * 31 + (Boolean.TRUE.equals(this.arguments.get("fromEcommerce")) ? 1 : 0)) * 31 + (this.getQrEcomModoCallback() != null ? this.getQrEcomModoCallback().hashCode() : 0);
    }

    @Override
    public String toString() {
        // Reads the four primitive keys from the map like hashCode, so absent keys print as null.
        return CommonHelpers.newBuilderWithString("ErrorFragmentArgs{message=").append(this.getMessage()).append(", title=").append(this.getTitle()).append(", icon=").append(this.arguments.get("icon")).append(", buttonText=").append(this.arguments.get("buttonText")).append(", finishOnClose=").append(this.arguments.get("finishOnClose")).append(", fromEcommerce=").append(this.arguments.get("fromEcommerce")).append(", qrEcomModoCallback=").append(this.getQrEcomModoCallback()).append("}").toString();
    }
}
