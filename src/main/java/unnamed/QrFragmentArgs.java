/*
 * Holds a QR screen's navigation arguments in a map keyed by argument name. fromBundle fills the
 * map from a Bundle, and typed getters read it back. Only virtualCardQR is required; name and
 * cardNumber are copied only when the bundle has them. equals and hashCode follow the same three
 * keys, so instances built from bundles with the same values compare equal.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class QrFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public static QrFragmentArgs fromBundle(@NonNull Bundle bundle) {
        QrFragmentArgs __result = new QrFragmentArgs();
        // A missing virtualCardQR fails with IllegalArgumentException, so no instance returned
        // from here lacks that key.
        if (CommonHelpers.bundleHasKey(QrFragmentArgs.class, bundle, "virtualCardQR")) {
            String virtualCardQR;
            virtualCardQR = bundle.getString("virtualCardQR");
            __result.arguments.put("virtualCardQR", virtualCardQR);
        } else {
            throw new IllegalArgumentException("Required argument \"virtualCardQR\" is missing and does not have an android:defaultValue");
        }
        // Optional keys are copied even when their bundle value is null, so the map can hold a key
        // with a null value.
        if (bundle.containsKey("name")) {
            String name;
            name = bundle.getString("name");
            __result.arguments.put("name", name);
        }
        if (bundle.containsKey("cardNumber")) {
            String cardNumber;
            cardNumber = bundle.getString("cardNumber");
            __result.arguments.put("cardNumber", cardNumber);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getCardNumber() {
        // Returns null both when the key was never set and when it was stored with a null value.
        return (String) arguments.get("cardNumber");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getName() {
        return (String) arguments.get("name");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getVirtualCardQR() {
        return (String) arguments.get("virtualCardQR");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || QrFragmentArgs.class != object.getClass()) {
            return false;
        }
        QrFragmentArgs that = (QrFragmentArgs) object;
        // Key presence is compared before the value, so an instance whose name maps to null
        // differs from one with no name key, even though both getters return null.
        if (arguments.containsKey("virtualCardQR") != that.arguments.containsKey("virtualCardQR")) {
            return false;
        }
        if (getVirtualCardQR() != null ? !getVirtualCardQR().equals(that.getVirtualCardQR()) : that.getVirtualCardQR() != null) {
            return false;
        }
        if (arguments.containsKey("name") != that.arguments.containsKey("name")) {
            return false;
        }
        if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
            return false;
        }
        if (arguments.containsKey("cardNumber") != that.arguments.containsKey("cardNumber")) {
            return false;
        }
        if (getCardNumber() != null ? !getCardNumber().equals(that.getCardNumber()) : that.getCardNumber() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Only the values feed the hash, so the two instances above hash equally; equal instances
        // still always get equal hashes.
        int result = 1;
        result = 31 * result + (getVirtualCardQR() != null ? getVirtualCardQR().hashCode() : 0);
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        result = 31 * result + (getCardNumber() != null ? getCardNumber().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MiQrFragmentArgs{"
                + "virtualCardQR=" + getVirtualCardQR()
                + ", name=" + getName()
                + ", cardNumber=" + getCardNumber()
                + "}";
    }
}
