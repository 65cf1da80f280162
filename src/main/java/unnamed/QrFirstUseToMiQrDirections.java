/*
 * Navigation action from the QR first-use screen to the QR screen. Its arguments live in a HashMap
 * under the keys virtualCardQR, name and cardNumber. getArguments copies only the keys that are
 * present into a Bundle. equals checks each key's presence and then its value. hashCode mixes the
 * values with the action id. The constructor puts only virtualCardQR, so name and cardNumber read
 * as null unless the map is changed later.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class QrFirstUseToMiQrDirections implements NavDirections {
    /**
     * A public, mutable map. The getters cast what is stored to String, so a stored non-String
     * value would throw ClassCastException when read.
     */
    public final HashMap arguments;

    @Nullable
    public String getVirtualCardQR() {
        return (String)this.arguments.get("virtualCardQR");
    }

    @Nullable
    public String getName() {
        return (String)this.arguments.get("name");
    }

    @Nullable
    public String getCardNumber() {
        return (String)this.arguments.get("cardNumber");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other != null) {
            if (QrFirstUseToMiQrDirections.class == other.getClass()) {
                QrFirstUseToMiQrDirections that = (QrFirstUseToMiQrDirections)other;
                // Key presence is checked before the value. For example, if one map has no
                // virtualCardQR and another maps it to null, both getters return null, yet equals
                // returns false.
                if (this.arguments.containsKey("virtualCardQR") != that.arguments.containsKey("virtualCardQR")) {
                    return false;
                }
                if (this.getVirtualCardQR() != null ? !this.getVirtualCardQR().equals(that.getVirtualCardQR()) : that.getVirtualCardQR() != null) {
                    return false;
                }
                if (this.arguments.containsKey("name") != that.arguments.containsKey("name")) {
                    return false;
                }
                if (this.getName() != null ? !this.getName().equals(that.getName()) : that.getName() != null) {
                    return false;
                }
                if (this.arguments.containsKey("cardNumber") != that.arguments.containsKey("cardNumber")) {
                    return false;
                }
                if (this.getCardNumber() != null ? !this.getCardNumber().equals(that.getCardNumber()) : that.getCardNumber() != null) {
                    return false;
                }
                // The action id is a fixed constant, so this comparison holds for any two
                // instances.
                return this.getActionId() == that.getActionId();
            }
        }
        return false;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        // An absent key adds nothing to the Bundle, while a key mapped to null is stored as a null
        // string.
        Bundle __outBundle = new Bundle();
        if (this.arguments.containsKey("virtualCardQR")) {
            __outBundle.putString("virtualCardQR", (String)this.arguments.get("virtualCardQR"));
        }

        if (this.arguments.containsKey("name")) {
            __outBundle.putString("name", (String)this.arguments.get("name"));
        }

        if (this.arguments.containsKey("cardNumber")) {
            __outBundle.putString("cardNumber", (String)this.arguments.get("cardNumber"));
        }

        return __outBundle;
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier polynomial, with a null value counting as 0. With all three
        // values null, the result goes 31, then 961, then 29791, then 31*29791 plus the action id,
        // with int overflow wrapping. Key presence is not hashed, so objects that are equal still
        // get equal hashes.
        int result = 31 + (this.getVirtualCardQR() != null ? this.getVirtualCardQR().hashCode() : 0);
        result = 31 * result + (this.getName() != null ? this.getName().hashCode() : 0);
        result = 31 * result + (this.getCardNumber() != null ? this.getCardNumber().hashCode() : 0);
        result = 31 * result + this.getActionId();
        return result;
    }

    @Override
    public int getActionId() {
        // The same value is used by equals, hashCode and toString.
        return 2131361923;
    }

    @Override
    public String toString() {
        // Null arguments print as the text null.
        StringBuilder builder = CommonHelpers.newBuilderWithString("ActionQRFirstUseFragmentToMiQrFragment(actionId=");
        builder.append(this.getActionId());
        builder.append("){");
        builder.append("virtualCardQR=");
        builder.append(this.getVirtualCardQR());
        builder.append(", name=");
        builder.append(this.getName());
        builder.append(", cardNumber=");
        builder.append(this.getCardNumber());
        builder.append("}");
        return builder.toString();
    }

    /** The first-use screen's action to the QR screen, with the QR; card number and name go into arguments. */
    public static QrFirstUseToMiQrDirections actionQrFirstUseToMiQr(String virtualCardQR) {
        // Builds the action from the QR string alone, with null as the second constructor
        // argument.
        return new QrFirstUseToMiQrDirections(virtualCardQR, null);
    }

    public QrFirstUseToMiQrDirections(String virtualCardQR, QrFirstUseDirectionsAccess args) {
        super();
        this.arguments = new HashMap();
        this.arguments.put("virtualCardQR", virtualCardQR);
    }
}
