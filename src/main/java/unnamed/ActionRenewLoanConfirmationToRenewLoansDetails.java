/*
 * Carries the three string arguments termId, amount and fundDestiny for one Navigation action and
 * hands them to the Navigation library through the NavDirections contract. The constructor rejects
 * nulls and stores each value in a shared map under its argument name. The getters, getArguments,
 * equals, hashCode and toString all read that same map, together with the fixed action ID, so any
 * later change to the map is seen by all of them.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class ActionRenewLoanConfirmationToRenewLoansDetails implements NavDirections {

    /**
     * Keyed by the literal argument names "termId", "amount" and "fundDestiny". The constructor
     * always fills all three, and every other method looks values up by these same keys, so
     * renaming a key means changing it everywhere.
     */
    public final HashMap arguments;

    /**
     * The null checks run in the order termId, amount, fundDestiny, so only the first null
     * argument is reported.
     */
    public ActionRenewLoanConfirmationToRenewLoansDetails(String termId, String amount, String fundDestiny) {
        this.arguments = new HashMap();
        if (termId == null) {
            throw new IllegalArgumentException("Argument \"termId\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("termId", termId);
        if (amount == null) {
            throw new IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("amount", amount);
        if (fundDestiny == null) {
            throw new IllegalArgumentException("Argument \"fundDestiny\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("fundDestiny", fundDestiny);
    }

    /**
     * The Navigation library uses this resource ID to choose the action, and equals and hashCode
     * include it too.
     */
    @Override
    public int getActionId() {
        return R.id.action_renewLoanConfirmationFragment_to_renewLoansDetailsFragment2;
    }

    /**
     * Reads the map on each call rather than a field, and casts the stored value back to String.
     */
    @NonNull
    public String getAmount() {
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
     * Equality needs the exact same class, not a subclass. It then needs the same key presence and
     * an equal value for each argument in turn, and then the same action ID; the first mismatch
     * returns false.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class objectClass = obj.getClass();
            if (ActionRenewLoanConfirmationToRenewLoansDetails.class == objectClass) {
                ActionRenewLoanConfirmationToRenewLoansDetails actionRenewLoanConfirmationToRenewLoansDetails = (ActionRenewLoanConfirmationToRenewLoansDetails) obj;
                // Presence is checked on its own because get returns null both for a missing key
                // and for a key mapped to null.
                if (this.arguments.containsKey("termId") == actionRenewLoanConfirmationToRenewLoansDetails.arguments.containsKey("termId")) {
                    ActionRenewLoanConfirmationToRenewLoansDetails actionRenewLoanConfirmationToRenewLoansDetails2 = (ActionRenewLoanConfirmationToRenewLoansDetails) obj;
                    if (getTermId() == null ? actionRenewLoanConfirmationToRenewLoansDetails2.getTermId() == null : getTermId().equals(actionRenewLoanConfirmationToRenewLoansDetails2.getTermId())) {
                        ActionRenewLoanConfirmationToRenewLoansDetails actionRenewLoanConfirmationToRenewLoansDetails3 = (ActionRenewLoanConfirmationToRenewLoansDetails) obj;
                        if (this.arguments.containsKey("amount") != actionRenewLoanConfirmationToRenewLoansDetails3.arguments.containsKey("amount")) {
                            return false;
                        }
                        ActionRenewLoanConfirmationToRenewLoansDetails actionRenewLoanConfirmationToRenewLoansDetails4 = (ActionRenewLoanConfirmationToRenewLoansDetails) obj;
                        if (getAmount() == null ? actionRenewLoanConfirmationToRenewLoansDetails4.getAmount() == null : getAmount().equals(actionRenewLoanConfirmationToRenewLoansDetails4.getAmount())) {
                            ActionRenewLoanConfirmationToRenewLoansDetails actionRenewLoanConfirmationToRenewLoansDetails5 = (ActionRenewLoanConfirmationToRenewLoansDetails) obj;
                            if (this.arguments.containsKey("fundDestiny") != actionRenewLoanConfirmationToRenewLoansDetails5.arguments.containsKey("fundDestiny")) {
                                return false;
                            }
                            ActionRenewLoanConfirmationToRenewLoansDetails actionRenewLoanConfirmationToRenewLoansDetails6 = (ActionRenewLoanConfirmationToRenewLoansDetails) obj;
                            if (getFundDestiny() == null ? actionRenewLoanConfirmationToRenewLoansDetails6.getFundDestiny() == null : getFundDestiny().equals(actionRenewLoanConfirmationToRenewLoansDetails6.getFundDestiny())) {
                                if (getActionId() == ((ActionRenewLoanConfirmationToRenewLoansDetails) obj).getActionId()) {
                                    return true;
                                }
                                return false;
                            }
                            return false;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    /**
     * Builds a new Bundle on every call and copies, as strings under the same names, only the keys
     * that are present in the map.
     */
    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("termId")) {
            bundle.putString("termId", (String) this.arguments.get("termId"));
        }
        if (this.arguments.containsKey("amount")) {
            bundle.putString("amount", (String) this.arguments.get("amount"));
        }
        if (this.arguments.containsKey("fundDestiny")) {
            bundle.putString("fundDestiny", (String) this.arguments.get("fundDestiny"));
        }
        return bundle;
    }

    /**
     * Folds the three value hashes and the action ID with multiplier 31, counting a null value as
     * 0. For hashes 1, 2 and 3 this gives ((1+31)*31+2)*31+3 = 30817, then 30817*31 = 955327 plus
     * the action ID; int overflow wraps silently.
     */
    @Override
    public int hashCode() {
        return (((((((getTermId() != null ? getTermId().hashCode() : 0) + 31) * 31) + (getAmount() != null ? getAmount().hashCode() : 0)) * 31) + (getFundDestiny() != null ? getFundDestiny().hashCode() : 0)) * 31) + getActionId();
    }

    /**
     * Produces text of the form ...Fragment(actionId=<id>){termId=<termId>, amount=<amount>,
     * fundDestiny=<fundDestiny>}, reading the values through the getters.
     */
    @Override
    public String toString() {
        StringBuilder newBuilderWithString = CommonHelpers.newBuilderWithString("ActionRenewLoanConfirmationFragmentToRenewLoansDetailsFragment(actionId=");
        newBuilderWithString.append(getActionId());
        newBuilderWithString.append("){termId=");
        newBuilderWithString.append(getTermId());
        newBuilderWithString.append(", amount=");
        newBuilderWithString.append(getAmount());
        newBuilderWithString.append(", fundDestiny=");
        newBuilderWithString.append(getFundDestiny());
        newBuilderWithString.append("}");
        return newBuilderWithString.toString();
    }
}
