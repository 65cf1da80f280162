/*
 * Navigation arguments for an autodebit detail screen, holding a single required EftAccessions
 * value read from a Bundle. The value lives in a map keyed by its argument name, and equality,
 * hashing and printing all read it through the getter.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import ar.bramevan.custom.autodebit.data.model.EftAccessions;

import java.io.Serializable;
import java.util.HashMap;

public class AutodebitDetailFragmentArgs implements NavArgs {
    @SuppressWarnings("all")
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("all")
    @NonNull
    public static AutodebitDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AutodebitDetailFragmentArgs __result = new AutodebitDetailFragmentArgs();
        // A missing key, a null value, or an EftAccessions type that is neither Parcelable nor
        // Serializable each throw, so an object returned from here carries a non-null value.
        if (CommonHelpers.hasBundleKey(AutodebitDetailFragmentArgs.class, bundle, "eftAccession")) {
            // The type check runs before the value is read, so an unsupported type fails with its
            // own message rather than at the cast.
            if (!Parcelable.class.isAssignableFrom(EftAccessions.class) && !Serializable.class.isAssignableFrom(EftAccessions.class)) {
                throw new UnsupportedOperationException(CommonHelpers.appendClassName(EftAccessions.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            EftAccessions eftAccession = (EftAccessions) bundle.get("eftAccession");
            if (eftAccession == null) {
                throw new IllegalArgumentException("Argument \"eftAccession\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("eftAccession", eftAccession);
        } else {
            throw new IllegalArgumentException("Required argument \"eftAccession\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("all")
    @NonNull
    public EftAccessions getEftAccession() {
        return (EftAccessions) arguments.get("eftAccession");
    }

    @SuppressWarnings("all")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || AutodebitDetailFragmentArgs.class != object.getClass()) {
            return false;
        }
        AutodebitDetailFragmentArgs that = (AutodebitDetailFragmentArgs) object;
        // Equal only when both objects hold or both lack the key, and the values are equal or both
        // null.
        return (arguments.containsKey("eftAccession") == that.arguments.containsKey("eftAccession")) && !(getEftAccession() != null ? !getEftAccession().equals(that.getEftAccession()) : that.getEftAccession() != null);
    }

    @SuppressWarnings("all")
    @Override
    public int hashCode() {
        int result = 1;
        // With a null value the result is 31 * 1 + 0 = 31; otherwise it is 31 plus the value's
        // hash code.
        result = 31 * result + ((getEftAccession() != null) ? getEftAccession().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("all")
    @Override
    public String toString() {
        return CommonHelpers.newBuilderWithString("AutodebitDetailFragmentArgs{eftAccession=")
                .append(getEftAccession())
                .append("}")
                .toString();
    }
}
