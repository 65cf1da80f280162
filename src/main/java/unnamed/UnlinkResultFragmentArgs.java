/*
 * Navigation arguments for the unlink result screen, carrying one required LinkedBankAccount under
 * "accountToRemove". fromBundle checks that the key exists, that the type can travel in a Bundle
 * and that the value is non-null, and throws otherwise. The getter, equals and hashCode all read
 * that one map entry.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import ar.bramevan.custom.oAuthDebit.data.LinkedBankAccount;

import java.io.Serializable;
import java.util.HashMap;

public class UnlinkResultFragmentArgs implements NavArgs {
    /**
     * Holds the parsed arguments by key. It stays empty when an instance is made with the default
     * constructor instead of fromBundle.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static UnlinkResultFragmentArgs fromBundle(@NonNull Bundle bundle) {
        UnlinkResultFragmentArgs unlinkResultFragmentArgs = new UnlinkResultFragmentArgs();
        // Checked first, so a missing key throws IllegalArgumentException before any type or value
        // check.
        if (!CommonHelpers.bundleHasKey(UnlinkResultFragmentArgs.class, bundle, "accountToRemove")) {
            throw new IllegalArgumentException("Required argument \"accountToRemove\" is missing and does not have an android:defaultValue");
        }
        // This checks the declared class rather than the bundle's content. It throws
        // UnsupportedOperationException whenever LinkedBankAccount is neither Parcelable nor
        // Serializable, whatever the bundle holds.
        if (!Parcelable.class.isAssignableFrom(LinkedBankAccount.class)
                && !Serializable.class.isAssignableFrom(LinkedBankAccount.class)) {
            throw new UnsupportedOperationException(CommonHelpers.appendClassName(LinkedBankAccount.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        // bundle.get returns an Object, so a stored value of another type fails this cast with
        // ClassCastException.
        LinkedBankAccount accountToRemove = (LinkedBankAccount) bundle.get("accountToRemove");
        if (accountToRemove == null) {
            throw new IllegalArgumentException("Argument \"accountToRemove\" is marked as non-null but was passed a null value.");
        }
        unlinkResultFragmentArgs.arguments.put("accountToRemove", accountToRemove);
        return unlinkResultFragmentArgs;
    }

    @NonNull
    public LinkedBankAccount getAccountToRemove() {
        return (LinkedBankAccount) this.arguments.get("accountToRemove");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (UnlinkResultFragmentArgs.class != object.getClass()) {
            return false;
        }
        UnlinkResultFragmentArgs unlinkResultFragmentArgs = (UnlinkResultFragmentArgs) object;
        // Key presence is compared first because getAccountToRemove returns null both for a
        // missing key and for a null value.
        if (this.arguments.containsKey("accountToRemove") != unlinkResultFragmentArgs.arguments.containsKey("accountToRemove")) {
            return false;
        }
        return this.getAccountToRemove() == null ? unlinkResultFragmentArgs.getAccountToRemove() == null : this.getAccountToRemove().equals(unlinkResultFragmentArgs.getAccountToRemove());
    }

    @Override
    public int hashCode() {
        // 31 plus the account's hash. An instance from the default constructor has an empty map,
        // so the getter returns null and the hash is 31.
        return 31 + (this.getAccountToRemove() != null ? this.getAccountToRemove().hashCode() : 0);
    }

    @Override
    public String toString() {
        // StringBuilder.append prints a null account as "null", so an empty instance still formats
        // without error.
        return CommonHelpers.newBuilderWithString("OADebitUnlinkResultFragmentArgs{accountToRemove=").append(this.getAccountToRemove()).append("}").toString();
    }
}
