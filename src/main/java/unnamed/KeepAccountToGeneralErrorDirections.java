/*
 * Navigation directions for the keepAccount-to-generalErrorFragment action, holding their
 * arguments in a string-keyed map. The constructor stores the message, and setTitle adds a title
 * and returns this so calls can be chained. getArguments, equals, hashCode and toString all read
 * the same map, and they treat whether a key is present as meaningful. The typed getters cast or
 * unbox whatever is stored under their key.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.util.HashMap;

public class KeepAccountToGeneralErrorDirections implements NavDirections {
    /**
     * Keys match the Bundle keys used in getArguments; presence of a key, not just its value,
     * decides what gets copied and how equality is judged.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Only the message is stored; the marker parameter is not read.
     */
    public KeepAccountToGeneralErrorDirections(String message, DirectionsAccessMarker marker) {
        this.arguments.put("message", message);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public KeepAccountToGeneralErrorDirections setTitle(@Nullable String title) {
        // Storing null still makes the key present, so getArguments will then write a null title
        // into the bundle.
        this.arguments.put("title", title);
        return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        // Each argument is copied only when its key exists, so absent arguments are left out of
        // the bundle rather than written as defaults.
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("message")) {
            String message = (String)this.arguments.get("message");
            bundle.putString("message", message);
        }

        if (this.arguments.containsKey("title")) {
            String title = (String)this.arguments.get("title");
            bundle.putString("title", title);
        }

        if (this.arguments.containsKey("icon")) {
            // The cast requires an Integer under this key; the same holds for the other primitive
            // arguments below with their own types.
            int icon = (Integer)this.arguments.get("icon");
            bundle.putInt("icon", icon);
        }

        if (this.arguments.containsKey("buttonText")) {
            int buttonText = (Integer)this.arguments.get("buttonText");
            bundle.putInt("buttonText", buttonText);
        }

        if (this.arguments.containsKey("finishOnClose")) {
            boolean finishOnClose = (Boolean)this.arguments.get("finishOnClose");
            bundle.putBoolean("finishOnClose", finishOnClose);
        }

        if (this.arguments.containsKey("fromEcommerce")) {
            boolean fromEcommerce = (Boolean)this.arguments.get("fromEcommerce");
            bundle.putBoolean("fromEcommerce", fromEcommerce);
        }

        if (this.arguments.containsKey("qrEcomModoCallback")) {
            String qrEcomModoCallback = (String)this.arguments.get("qrEcomModoCallback");
            bundle.putString("qrEcomModoCallback", qrEcomModoCallback);
        }

        return bundle;
    }

    @Override
    public int getActionId() {
        // The action id is part of both equals and hashCode.
        return R.id.action_keepAccount_to_generalErrorFragment;
    }

    @Nullable
    public String getMessage() {
        return (String)this.arguments.get("message");
    }

    @Nullable
    public String getTitle() {
        return (String)this.arguments.get("title");
    }

    public int getIcon() {
        // The value is unboxed to int, so this needs an Integer stored under icon; a missing key
        // gives null and unboxing it throws NullPointerException.
        return (Integer)this.arguments.get("icon");
    }

    public int getButtonText() {
        return (Integer)this.arguments.get("buttonText");
    }

    public boolean getFinishOnClose() {
        // Unboxes to boolean, so a Boolean must be stored under finishOnClose.
        return (Boolean)this.arguments.get("finishOnClose");
    }

    public boolean getFromEcommerce() {
        return (Boolean)this.arguments.get("fromEcommerce");
    }

    @Nullable
    public String getQrEcomModoCallback() {
        return (String)this.arguments.get("qrEcomModoCallback");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && KeepAccountToGeneralErrorDirections.class == o.getClass()) {
            KeepAccountToGeneralErrorDirections other = (KeepAccountToGeneralErrorDirections)o;
            // Each argument is compared first by presence and then by value, so a missing message
            // and a message set to null are not equal.
            if (this.arguments.containsKey("message") != other.arguments.containsKey("message")) {
                return false;
            } else if (this.getMessage() != null) {
                if (!this.getMessage().equals(other.getMessage())) {
                    return false;
                }
            } else {
                if (other.getMessage() != null) {
                    return false;
                }
            }

            if (this.arguments.containsKey("title") != other.arguments.containsKey("title")) {
                return false;
            } else if (this.getTitle() != null) {
                if (!this.getTitle().equals(other.getTitle())) {
                    return false;
                }
            } else {
                if (other.getTitle() != null) {
                    return false;
                }
            }

            if (this.arguments.containsKey("icon") != other.arguments.containsKey("icon")) {
                return false;
            } else if (this.getIcon() != other.getIcon()) {
                return false;
            } else if (this.arguments.containsKey("buttonText") != other.arguments.containsKey("buttonText")) {
                return false;
            } else if (this.getButtonText() != other.getButtonText()) {
                return false;
            } else if (this.arguments.containsKey("finishOnClose") != other.arguments.containsKey("finishOnClose")) {
                return false;
            } else if (this.getFinishOnClose() != other.getFinishOnClose()) {
                return false;
            } else if (this.arguments.containsKey("fromEcommerce") != other.arguments.containsKey("fromEcommerce")) {
                return false;
            } else if (this.getFromEcommerce() != other.getFromEcommerce()) {
                return false;
            } else if (this.arguments.containsKey("qrEcomModoCallback") != other.arguments.containsKey("qrEcomModoCallback")) {
                return false;
            } else if (this.getQrEcomModoCallback() != null) {
                if (!this.getQrEcomModoCallback().equals(other.getQrEcomModoCallback())) {
                    return false;
                }
            } else {
                if (other.getQrEcomModoCallback() != null) {
                    return false;
                }
            }

            return this.getActionId() == other.getActionId();
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int seed = 1;
        // This is a 31-multiplier chain seeded with 1; with only message "a" set (hash 97), this
        // step gives 31*1+97 = 128, and each later null or absent argument adds 0 before the next
        // multiply.
        int result = 31 * seed + (this.getMessage() != null ? this.getMessage().hashCode() : 0);
        result = 31 * result + (this.getTitle() != null ? this.getTitle().hashCode() : 0);
        // The raw map value is checked before unboxing, so an absent or null number adds 0.
        result = 31 * result + (this.arguments.get("icon") != null ? this.getIcon() : 0);
        result = 31 * result + (this.arguments.get("buttonText") != null ? this.getButtonText() : 0);
        // A boolean adds 1 only when present and true, otherwise 0.
        result = 31 * result + (this.arguments.get("finishOnClose") != null && this.getFinishOnClose() ? 1 : 0);
        result = 31 * result + (this.arguments.get("fromEcommerce") != null && this.getFromEcommerce() ? 1 : 0);
        result = 31 * result + (this.getQrEcomModoCallback() != null ? this.getQrEcomModoCallback().hashCode() : 0);
        result = 31 * result + this.getActionId();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ActionKeepAccountToGeneralErrorFragment(actionId=");
        builder.append(this.getActionId());
        builder.append("){message=");
        builder.append(this.getMessage());
        builder.append(", title=");
        builder.append(this.getTitle());
        builder.append(", icon=");
        // Raw map values are appended, so absent arguments print as null.
        builder.append(this.arguments.get("icon"));
        builder.append(", buttonText=");
        builder.append(this.arguments.get("buttonText"));
        builder.append(", finishOnClose=");
        builder.append(this.arguments.get("finishOnClose"));
        builder.append(", fromEcommerce=");
        builder.append(this.arguments.get("fromEcommerce"));
        builder.append(", qrEcomModoCallback=");
        builder.append(this.getQrEcomModoCallback());
        builder.append("}");
        return builder.toString();
    }
}
