/*
 * Navigation arguments for the renew loans confirmation screen. The three values are stored in one
 * map under the keys termId, amount and fundDestiny. fromBundle is the only shown way to fill the
 * map; it demands all three keys as non-null strings and throws IllegalArgumentException
 * otherwise. The getters, equals, hashCode and toString all read back from that same map.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class RenewLoansConfirmationArgs implements NavArgs {
    /**
     * Raw map keyed by argument name. A new instance starts empty, so the getters return null
     * until fromBundle fills it.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Arguments are checked in the order termId, amount, fundDestiny, and the first failure
     * throws. For example, a bundle missing both amount and fundDestiny reports only amount.
     */
    @NonNull
    public static RenewLoansConfirmationArgs fromBundle(@NonNull Bundle bundle) {
        RenewLoansConfirmationArgs renewLoansConfirmationArgs = new RenewLoansConfirmationArgs();
        // Presence of termId is tested through CommonHelpers with this class, while the other two
        // keys use Bundle.containsKey directly.
        if (CommonHelpers.containsKeyWithClassLoader(RenewLoansConfirmationArgs.class, bundle, "termId")) {
            String termIdValue = bundle.getString("termId");
            // A key that is present but maps to null is rejected separately from a missing key,
            // with a different message.
            if (termIdValue == null) {
                throw new IllegalArgumentException("Argument \"termId\" is marked as non-null but was passed a null value.");
            }
            renewLoansConfirmationArgs.arguments.put("termId", termIdValue);
        } else {
            throw new IllegalArgumentException("Required argument \"termId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("amount")) {
            String amountValue = bundle.getString("amount");
            if (amountValue == null) {
                throw new IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.");
            }
            renewLoansConfirmationArgs.arguments.put("amount", amountValue);
        } else {
            throw new IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue");
        }
        if (!bundle.containsKey("fundDestiny")) {
            throw new IllegalArgumentException("Required argument \"fundDestiny\" is missing and does not have an android:defaultValue");
        } else if (bundle.getString("fundDestiny") != null) {
            // fundDestiny is read a second time to store it. The instance is returned only after
            // all three values are in the map.
            renewLoansConfirmationArgs.arguments.put("fundDestiny", bundle.getString("fundDestiny"));
            return renewLoansConfirmationArgs;
        } else {
            throw new IllegalArgumentException("Argument \"fundDestiny\" is marked as non-null but was passed a null value.");
        }
    }

    @NonNull
    public String getAmount() {
        // The cast assumes the stored value is a String; fromBundle stores only Strings.
        return (String) this.arguments.get("amount");
    }

    @NonNull
    public String getFundDestiny() {
        return (String) this.arguments.get("fundDestiny");
    }

    @NonNull
    public String getTermId() {
        return (String) this.arguments.get("termId");
    }

    /**
     * Equality requires the exact same class, the same presence of each key, and null-safe
     * equality of each value, checked in the order termId, amount, fundDestiny.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && RenewLoansConfirmationArgs.class == obj.getClass()) {
                RenewLoansConfirmationArgs renewLoansConfirmationArgs = (RenewLoansConfirmationArgs) obj;
                if (this.arguments.containsKey("termId") != renewLoansConfirmationArgs.arguments.containsKey("termId")) {
                    return false;
                }
                if (getTermId() != null) {
                    if (!getTermId().equals(renewLoansConfirmationArgs.getTermId())) {
                        return false;
                    }
                } else if (renewLoansConfirmationArgs.getTermId() != null) {
                    return false;
                }
                if (this.arguments.containsKey("amount") != renewLoansConfirmationArgs.arguments.containsKey("amount")) {
                    return false;
                }
                if (getAmount() != null) {
                    if (!getAmount().equals(renewLoansConfirmationArgs.getAmount())) {
                        return false;
                    }
                } else if (renewLoansConfirmationArgs.getAmount() != null) {
                    return false;
                }
                if (this.arguments.containsKey("fundDestiny") != renewLoansConfirmationArgs.arguments.containsKey("fundDestiny")) {
                    return false;
                }
                if (getFundDestiny() != null) {
                    return getFundDestiny().equals(renewLoansConfirmationArgs.getFundDestiny());
                }
                if (renewLoansConfirmationArgs.getFundDestiny() != null) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int amountHash = 0;
        // Each value adds its hash in a 31-multiplier chain, counting null as 0. With all three
        // null the result is ((31 + 0) * 31 + 0) * 31 + 0 = 29791.
        int hashCode = ((1 * 31) + (getTermId() != null ? getTermId().hashCode() : 0)) * 31;
        if (getAmount() != null) {
            amountHash = getAmount().hashCode();
        }
        return ((hashCode + amountHash) * 31) + (getFundDestiny() != null ? getFundDestiny().hashCode() : 0);
    }

    @Override
    public String toString() {
        // The output starts with the label RenewLoansConfirmationFragmentArgs, not with this
        // class's name, followed by the three values in order.
        StringBuilder sb = CommonHelpers.newBuilderWithString("RenewLoansConfirmationFragmentArgs{termId=");
        sb.append(getTermId());
        sb.append(", amount=");
        sb.append(getAmount());
        sb.append(", fundDestiny=");
        sb.append(getFundDestiny());
        sb.append("}");
        return sb.toString();
    }
}
