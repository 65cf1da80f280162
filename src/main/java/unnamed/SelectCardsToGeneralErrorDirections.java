/*
 * Navigation directions from the card-selection screen to a general error screen. Up to seven
 * named arguments are kept in a raw map, and the constructor stores only message. Primitive
 * getters need their key present, since a missing value unboxes null and throws
 * NullPointerException. getArguments copies each present key into a Bundle with the matching typed
 * putter. equals compares key presence, then values, then the action id, and hashCode mixes the
 * same values with multiplier 31.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.util.HashMap;

public class SelectCardsToGeneralErrorDirections implements NavDirections {
    /**
     * Key presence, not value, decides what getArguments writes, so a key stored with a null value
     * still counts as present.
     */
    public final HashMap arguments = new HashMap<>();

    public int getButtonText() {
        // The value is unboxed, so this throws when buttonText is absent or holds null; the other
        // primitive getters behave the same way.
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

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Each key is guarded separately, so only stored arguments reach the Bundle and absent
        // ones keep the receiver's defaults.
        if (this.arguments.containsKey("message")) {
            bundle.putString("message", (String) this.arguments.get("message"));
        }
        if (this.arguments.containsKey("title")) {
            bundle.putString("title", (String) this.arguments.get("title"));
        }
        if (this.arguments.containsKey("icon")) {
            // Integer and Boolean keys are unboxed while copying, so a present key holding null
            // throws here.
            bundle.putInt("icon", ((Integer) this.arguments.get("icon")).intValue());
        }
        if (this.arguments.containsKey("buttonText")) {
            bundle.putInt("buttonText", ((Integer) this.arguments.get("buttonText")).intValue());
        }
        if (this.arguments.containsKey("finishOnClose")) {
            bundle.putBoolean("finishOnClose", ((Boolean) this.arguments.get("finishOnClose")).booleanValue());
        }
        if (this.arguments.containsKey("fromEcommerce")) {
            bundle.putBoolean("fromEcommerce", ((Boolean) this.arguments.get("fromEcommerce")).booleanValue());
        }
        if (this.arguments.containsKey("qrEcomModoCallback")) {
            bundle.putString("qrEcomModoCallback", (String) this.arguments.get("qrEcomModoCallback"));
        }
        return bundle;
    }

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
    public int getActionId() {
        // A fixed navigation action id, identical for every instance, so it never makes two
        // instances differ in equals.
        return R.id.action_fragmentSelectCards_to_generalErrorFragment;
    }

    public SelectCardsToGeneralErrorDirections(String errorMessage) {
        // Stored even when errorMessage is null, so containsKey("message") is always true afterwards.
        this.arguments.put("message", errorMessage);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so a subclass instance is never equal.
        if (obj == null || SelectCardsToGeneralErrorDirections.class != obj.getClass()) {
            return false;
        }
        SelectCardsToGeneralErrorDirections selectCardsToGeneralErrorDirections = (SelectCardsToGeneralErrorDirections) obj;
        // Presence is compared before value, so a message stored as null differs from an absent
        // one even though both getters return null.
        if (this.arguments.containsKey("message") != selectCardsToGeneralErrorDirections.arguments.containsKey("message")) {
            return false;
        }
        // A null-safe string comparison: both null match, and otherwise equals decides.
        if (getMessage() == null ? selectCardsToGeneralErrorDirections.getMessage() != null : !getMessage().equals(selectCardsToGeneralErrorDirections.getMessage())) {
            return false;
        }
        if (this.arguments.containsKey("title") != selectCardsToGeneralErrorDirections.arguments.containsKey("title")) {
            return false;
        }
        if (getTitle() == null ? selectCardsToGeneralErrorDirections.getTitle() != null : !getTitle().equals(selectCardsToGeneralErrorDirections.getTitle())) {
            return false;
        }
        // A primitive getter is called only once the key is known to be present on both objects.
        if (this.arguments.containsKey("icon") != selectCardsToGeneralErrorDirections.arguments.containsKey("icon") || (this.arguments.containsKey("icon") && getIcon() != selectCardsToGeneralErrorDirections.getIcon()) || this.arguments.containsKey("buttonText") != selectCardsToGeneralErrorDirections.arguments.containsKey("buttonText") || (this.arguments.containsKey("buttonText") && getButtonText() != selectCardsToGeneralErrorDirections.getButtonText()) || this.arguments.containsKey("finishOnClose") != selectCardsToGeneralErrorDirections.arguments.containsKey("finishOnClose") || (this.arguments.containsKey("finishOnClose") && isFinishOnClose() != selectCardsToGeneralErrorDirections.isFinishOnClose()) || this.arguments.containsKey("fromEcommerce") != selectCardsToGeneralErrorDirections.arguments.containsKey("fromEcommerce") || (this.arguments.containsKey("fromEcommerce") && isFromEcommerce() != selectCardsToGeneralErrorDirections.isFromEcommerce()) || this.arguments.containsKey("qrEcomModoCallback") != selectCardsToGeneralErrorDirections.arguments.containsKey("qrEcomModoCallback")) {
            return false;
        }
        // The callback string is compared null-safely, and only then does the action id decide the
        // result.
        if (getQrEcomModoCallback() == null ? selectCardsToGeneralErrorDirections.getQrEcomModoCallback() == null : getQrEcomModoCallback().equals(selectCardsToGeneralErrorDirections.getQrEcomModoCallback())) {
            return getActionId() == selectCardsToGeneralErrorDirections.getActionId();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Worked value with message and title both null: ((0 + 31) * 31 + 0) * 31 = 29791.
        int messageTitleHash = (((getMessage() != null ? getMessage().hashCode() : 0) + 31) * 31 + (getTitle() != null ? getTitle().hashCode() : 0)) * 31;
        // Here presence means a non-null value, checked with get, whereas equals checks
        // containsKey.
        int iconHash = ((this.arguments.get("icon") != null ? getIcon() : 0) + messageTitleHash) * 31;
        // Each boolean adds 1 for true and 0 for false or absent. Products overflow and wrap as
        // ordinary int arithmetic.
        int restHash = (((((this.arguments.get("buttonText") != null ? getButtonText() : 0) + iconHash) * 31 + (this.arguments.get("finishOnClose") != null && isFinishOnClose() ? 1 : 0)) * 31 + (this.arguments.get("fromEcommerce") != null && isFromEcommerce() ? 1 : 0)) * 31 + (getQrEcomModoCallback() != null ? getQrEcomModoCallback().hashCode() : 0)) * 31;
        return getActionId() + restHash;
    }

    @Override
    public String toString() {
        // Builds text of the form
        // ActionFragmentSelectCardsToGeneralErrorFragment(actionId=N){message=..., ...}, calling
        // every getter with no presence check.
        StringBuilder sbNewBuilderWithString = CommonHelpers.newBuilderWithString("ActionFragmentSelectCardsToGeneralErrorFragment(actionId=");
        sbNewBuilderWithString.append(getActionId());
        sbNewBuilderWithString.append("){message=");
        sbNewBuilderWithString.append(getMessage());
        sbNewBuilderWithString.append(", title=");
        sbNewBuilderWithString.append(getTitle());
        sbNewBuilderWithString.append(", icon=");
        sbNewBuilderWithString.append(getIcon());
        sbNewBuilderWithString.append(", buttonText=");
        sbNewBuilderWithString.append(getButtonText());
        sbNewBuilderWithString.append(", finishOnClose=");
        sbNewBuilderWithString.append(isFinishOnClose());
        sbNewBuilderWithString.append(", fromEcommerce=");
        sbNewBuilderWithString.append(isFromEcommerce());
        sbNewBuilderWithString.append(", qrEcomModoCallback=");
        sbNewBuilderWithString.append(getQrEcomModoCallback());
        sbNewBuilderWithString.append("}");
        return sbNewBuilderWithString.toString();
    }
}
