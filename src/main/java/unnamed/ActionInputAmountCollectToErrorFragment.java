/*
 * Navigation directions for the action R.id.action_inputAmountCollectFragment_to_errorFragment,
 * carrying up to seven named arguments in a public HashMap. The constructor puts only message. The
 * keys title, icon, buttonText, finishOnClose, fromEcommerce and qrEcomModoCallback are present
 * only if a caller puts them into arguments. getArguments copies whichever keys are present into a
 * Bundle, and the typed getters read the map directly. equals and hashCode look at both key
 * presence and values, so two directions match only when they would build the same Bundle for the
 * same action.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.util.HashMap;

public class ActionInputAmountCollectToErrorFragment implements NavDirections {
    /**
     * Raw map from argument name to boxed value. The casts in getArguments and the getters expect
     * message, title and qrEcomModoCallback to hold a String, icon and buttonText an Integer, and
     * the two flags a Boolean.
     */
    public final HashMap arguments = new HashMap<>();

    @SuppressWarnings("unchecked")
    public ActionInputAmountCollectToErrorFragment(String message) {

        // The key is stored even when message is null, so containsKey("message") is true right
        // after construction and getArguments then writes a null string.
        this.arguments.put("message", message);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Each key is copied only if present, so absent arguments are left out of the Bundle
        // rather than written as zero, false or null.
        if (arguments.containsKey("message")) {
            String message = (String) arguments.get("message");
            bundle.putString("message", message);
        }
        if (arguments.containsKey("title")) {
            String title = (String) arguments.get("title");
            bundle.putString("title", title);
        }
        if (arguments.containsKey("icon")) {
            int icon = (Integer) arguments.get("icon");
            bundle.putInt("icon", icon);
        }
        if (arguments.containsKey("buttonText")) {
            int buttonText = (Integer) arguments.get("buttonText");
            bundle.putInt("buttonText", buttonText);
        }
        if (arguments.containsKey("finishOnClose")) {
            boolean finishOnClose = (Boolean) arguments.get("finishOnClose");
            bundle.putBoolean("finishOnClose", finishOnClose);
        }
        if (arguments.containsKey("fromEcommerce")) {
            boolean fromEcommerce = (Boolean) arguments.get("fromEcommerce");
            bundle.putBoolean("fromEcommerce", fromEcommerce);
        }
        if (arguments.containsKey("qrEcomModoCallback")) {
            String qrEcomModoCallback = (String) arguments.get("qrEcomModoCallback");
            bundle.putString("qrEcomModoCallback", qrEcomModoCallback);
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_inputAmountCollectFragment_to_errorFragment;
    }

    @Nullable
    public String getMessage() {
        return (String) arguments.get("message");
    }

    @Nullable
    public String getTitle() {
        return (String) arguments.get("title");
    }

    /**
     * Requires an icon entry: with none, get returns null and unboxing it to int throws
     * NullPointerException. The same holds for getButtonText, isFinishOnClose and isFromEcommerce.
     */
    public int getIcon() {
        return (Integer) arguments.get("icon");
    }

    public int getButtonText() {
        return (Integer) arguments.get("buttonText");
    }

    public boolean isFinishOnClose() {
        return (Boolean) arguments.get("finishOnClose");
    }

    public boolean isFromEcommerce() {
        return (Boolean) arguments.get("fromEcommerce");
    }

    @Nullable
    public String getQrEcomModoCallback() {
        return (String) arguments.get("qrEcomModoCallback");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ActionInputAmountCollectToErrorFragment.class != object.getClass()) {
            return false;
        }

        ActionInputAmountCollectToErrorFragment that = (ActionInputAmountCollectToErrorFragment) object;

        // Presence is checked before value, so an absent message and a message stored as null
        // compare as different even though both getters return null.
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
        // Primitive values are compared only when the key is present, which also keeps the getters
        // from unboxing a missing entry.
        if (arguments.containsKey("icon") && getIcon() != that.getIcon()) {
            return false;
        }
        if (arguments.containsKey("buttonText") != that.arguments.containsKey("buttonText")) {
            return false;
        }
        if (arguments.containsKey("buttonText") && getButtonText() != that.getButtonText()) {
            return false;
        }
        if (arguments.containsKey("finishOnClose") != that.arguments.containsKey("finishOnClose")) {
            return false;
        }
        if (arguments.containsKey("finishOnClose") && isFinishOnClose() != that.isFinishOnClose()) {
            return false;
        }
        if (arguments.containsKey("fromEcommerce") != that.arguments.containsKey("fromEcommerce")) {
            return false;
        }
        if (arguments.containsKey("fromEcommerce") && isFromEcommerce() != that.isFromEcommerce()) {
            return false;
        }
        if (arguments.containsKey("qrEcomModoCallback") != that.arguments.containsKey("qrEcomModoCallback")) {
            return false;
        }
        if (getQrEcomModoCallback() != null ? !getQrEcomModoCallback().equals(that.getQrEcomModoCallback()) : that.getQrEcomModoCallback() != null) {
            return false;
        }
        // Both objects return the same constant here, so for two instances of this class this
        // check never changes the result.
        if (getActionId() != that.getActionId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds eight fields as result = 31 * result + value, starting from 1. Absent or null
        // entries add 0 and booleans add 1 or 0, so a false flag and a missing flag hash alike
        // while equals still tells them apart. With every argument absent, the first seven steps
        // give 31, 961, 29791 and so on, powers of 31 that wrap on int overflow, and the action id
        // is added last.
        int result = 1;
        result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (arguments.containsKey("icon") ? getIcon() : 0);
        result = 31 * result + (arguments.containsKey("buttonText") ? getButtonText() : 0);
        result = 31 * result + (arguments.containsKey("finishOnClose") && isFinishOnClose() ? 1 : 0);
        result = 31 * result + (arguments.containsKey("fromEcommerce") && isFromEcommerce() ? 1 : 0);
        result = 31 * result + (getQrEcomModoCallback() != null ? getQrEcomModoCallback().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        // Reads the integer and flag arguments through arguments.get, so missing entries print as
        // null instead of throwing as the getters would.
        return "ActionInputAmountCollectFragmentToErrorFragment(actionId=" + getActionId() + "){"
                + "message=" + getMessage()
                + ", title=" + getTitle()
                + ", icon=" + arguments.get("icon")
                + ", buttonText=" + arguments.get("buttonText")
                + ", finishOnClose=" + arguments.get("finishOnClose")
                + ", fromEcommerce=" + arguments.get("fromEcommerce")
                + ", qrEcomModoCallback=" + getQrEcomModoCallback()
                + "}";
    }
}
