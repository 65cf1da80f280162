/*
 * Navigation directions for one fixed action, carrying arguments for an error screen in a raw
 * HashMap keyed by argument name. The constructor sets only "message"; getArguments copies
 * whichever keys are present into a Bundle, and equals, hashCode and toString read the same map,
 * so two instances compare by action id and argument values.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.util.HashMap;

public class PaymentDetailToGeneralErrorDirections implements NavDirections {
    /**
     * Key presence matters on its own: a key stored with a null value still counts as set in
     * getArguments and equals.
     */
    public final HashMap arguments;

    public PaymentDetailToGeneralErrorDirections(String message) {
        this.arguments = new HashMap();
        // A null message is stored too, so the key is present right after construction even when
        // message is null.
        this.arguments.put("message", message);
    }

    @Override // androidx.navigation.NavDirections
    @NonNull
    public Bundle getArguments() {
        Bundle arguments2 = new Bundle();
        // Absent keys are left out of the Bundle rather than written with defaults; an instance
        // built only by the constructor yields a Bundle holding just "message".
        if (this.arguments.containsKey("message")) {
            arguments2.putString("message", (String) this.arguments.get("message"));
        }
        if (this.arguments.containsKey("title")) {
            arguments2.putString("title", (String) this.arguments.get("title"));
        }
        if (this.arguments.containsKey("icon")) {
            // The casts assume the stored types: an icon stored as anything but an Integer throws
            // ClassCastException here.
            arguments2.putInt("icon", ((Integer) this.arguments.get("icon")).intValue());
        }
        if (this.arguments.containsKey("buttonText")) {
            arguments2.putInt("buttonText", ((Integer) this.arguments.get("buttonText")).intValue());
        }
        if (this.arguments.containsKey("finishOnClose")) {
            arguments2.putBoolean("finishOnClose", ((Boolean) this.arguments.get("finishOnClose")).booleanValue());
        }
        if (this.arguments.containsKey("fromEcommerce")) {
            arguments2.putBoolean("fromEcommerce", ((Boolean) this.arguments.get("fromEcommerce")).booleanValue());
        }
        if (this.arguments.containsKey("qrEcomModoCallback")) {
            arguments2.putString("qrEcomModoCallback", (String) this.arguments.get("qrEcomModoCallback"));
        }
        return arguments2;
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return R.id.action_paymentDetailFragment_to_generalErrorFragment;
    }

    /**
     * Unboxes directly, so calling this while "buttonText" is absent throws NullPointerException;
     * the same holds for isFinishOnClose, isFromEcommerce and getIcon.
     */
    public int getButtonText() {
        return ((Integer) this.arguments.get("buttonText")).intValue();
    }

    public boolean isFinishOnClose() {
        return ((Boolean) this.arguments.get("finishOnClose")).booleanValue();
    }

    public boolean isFromEcommerce() {
        return ((Boolean) this.arguments.get("fromEcommerce")).booleanValue();
    }

    public int getIcon() {
        return ((Integer) this.arguments.get("icon")).intValue();
    }

    /**
     * Returns null both when the key is absent and when it was stored as null.
     */
    @Nullable
    public String getMessage() {
        return (String) this.arguments.get("message");
    }

    @Nullable
    public String getQrEcomModoCallback() {
        return (String) this.arguments.get("qrEcomModoCallback");
    }

    @Nullable
    public String getTitle() {
        return (String) this.arguments.get("title");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || PaymentDetailToGeneralErrorDirections.class != object.getClass()) {
            return false;
        }
        PaymentDetailToGeneralErrorDirections that = (PaymentDetailToGeneralErrorDirections) object;
        // Presence is compared before the value because the getter returns null both for a missing
        // key and for a stored null; without this check those two cases would compare equal.
        if (this.arguments.containsKey("message") != that.arguments.containsKey("message")) {
            return false;
        }
        if (getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null) {
            return false;
        }
        if (this.arguments.containsKey("title") != that.arguments.containsKey("title")) {
            return false;
        }
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        if (this.arguments.containsKey("icon") != that.arguments.containsKey("icon")) {
            return false;
        }
        // The primitive value is read only once presence matched and the key is present, which
        // keeps the unboxing getters from throwing on absent keys.
        if (this.arguments.containsKey("icon") && getIcon() != that.getIcon()) {
            return false;
        }
        if (this.arguments.containsKey("buttonText") != that.arguments.containsKey("buttonText")) {
            return false;
        }
        if (this.arguments.containsKey("buttonText") && getButtonText() != that.getButtonText()) {
            return false;
        }
        if (this.arguments.containsKey("finishOnClose") != that.arguments.containsKey("finishOnClose")) {
            return false;
        }
        if (this.arguments.containsKey("finishOnClose") && isFinishOnClose() != that.isFinishOnClose()) {
            return false;
        }
        if (this.arguments.containsKey("fromEcommerce") != that.arguments.containsKey("fromEcommerce")) {
            return false;
        }
        if (this.arguments.containsKey("fromEcommerce") && isFromEcommerce() != that.isFromEcommerce()) {
            return false;
        }
        if (this.arguments.containsKey("qrEcomModoCallback") != that.arguments.containsKey("qrEcomModoCallback")) {
            return false;
        }
        if (getQrEcomModoCallback() != null ? !getQrEcomModoCallback().equals(that.getQrEcomModoCallback()) : that.getQrEcomModoCallback() != null) {
            return false;
        }
        return getActionId() == that.getActionId();
    }

    public int hashCode() {
        // Folds the fields in order with multiplier 31, starting from the message hash plus 31;
        // booleans add 1 only when present and true, absent numbers add 0, and overflow wraps.
        // Example with every value null or absent: 31 is multiplied by 31 seven times, giving 31
        // to the eighth power in int arithmetic, before the action id is added.
        return (((((((((((((((getMessage() != null ? getMessage().hashCode() : 0) + 31) * 31) + (getTitle() != null ? getTitle().hashCode() : 0)) * 31) + (this.arguments.containsKey("icon") ? getIcon() : 0)) * 31) + (this.arguments.containsKey("buttonText") ? getButtonText() : 0)) * 31) + (this.arguments.containsKey("finishOnClose") && isFinishOnClose() ? 1 : 0)) * 31) + (this.arguments.containsKey("fromEcommerce") && isFromEcommerce() ? 1 : 0)) * 31) + (getQrEcomModoCallback() != null ? getQrEcomModoCallback().hashCode() : 0)) * 31) + getActionId();
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("ActionPaymentDetailFragmentToGeneralErrorFragment(actionId=");
        stringBuilder.append(getActionId());
        stringBuilder.append("){message=");
        stringBuilder.append(getMessage());
        stringBuilder.append(", title=");
        stringBuilder.append(getTitle());
        stringBuilder.append(", icon=");
        // Raw map values are appended, so absent keys print as null rather than as a default.
        stringBuilder.append(this.arguments.get("icon"));
        stringBuilder.append(", buttonText=");
        stringBuilder.append(this.arguments.get("buttonText"));
        stringBuilder.append(", finishOnClose=");
        stringBuilder.append(this.arguments.get("finishOnClose"));
        stringBuilder.append(", fromEcommerce=");
        stringBuilder.append(this.arguments.get("fromEcommerce"));
        stringBuilder.append(", qrEcomModoCallback=");
        stringBuilder.append(getQrEcomModoCallback());
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
