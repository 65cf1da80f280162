/*
 * Holds the one listener that a ChangePasswordEmailNavigator forwards to. Null is rejected at
 * construction, so equals, hashCode and toString can use the listener without checks. Two
 * navigators are equal exactly when their listeners are equal.
 */
package ar.bramevan.custom.changePassword;

import ar.bramevan.custom.challenge.emailAddress.OnCompleteValidateEmailListener;

public abstract class $AutoValue_ChangePasswordEmailNavigator extends ChangePasswordEmailNavigator {

    public final OnCompleteValidateEmailListener mlistener;

    public $AutoValue_ChangePasswordEmailNavigator(OnCompleteValidateEmailListener mlistener) {
        if (mlistener == null) {
            throw new NullPointerException("Null mlistener");
        }
        this.mlistener = mlistener;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ChangePasswordEmailNavigator) {
            ChangePasswordEmailNavigator that = (ChangePasswordEmailNavigator) o;
            return (this.mlistener.equals((($AutoValue_ChangePasswordEmailNavigator) that).mlistener));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Follows the usual multiply-then-xor pattern, which with one field reduces to 1000003 xor
        // the listener's hash.
        h *= 1000003;
        h ^= this.mlistener.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "ChangePasswordEmailNavigator{"
                + "mlistener=" + mlistener
                + "}";
    }

}
