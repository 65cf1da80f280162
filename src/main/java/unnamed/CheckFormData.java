/*
 * Immutable form state holding the accounts and three option lists (character types, check types,
 * reasons) used to emit a check. The constructor rejects null for each list. equals, hashCode and
 * toString treat the four lists as the value.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.ECheckAccount;
import ar.bramevan.custom.echeck.ui.emit_check.BSEnum;

import java.util.ArrayList;

public final class CheckFormData extends ECheckEmitState.AccountsState {

    public final ArrayList<ECheckAccount> accounts;
    public final ArrayList<BSEnum> characterTypeEnums;
    public final ArrayList<BSEnum> checkTypeEnums;
    public final ArrayList<BSEnum> reasonSentCheckEnums;

    public CheckFormData(
            ArrayList<ECheckAccount> accounts,
            ArrayList<BSEnum> characterTypeEnums,
            ArrayList<BSEnum> checkTypeEnums,
            ArrayList<BSEnum> reasonSentCheckEnums
    ) {
        // Each list is checked before it is stored, and the exception names the missing field.
        // Empty lists are accepted.
        if (accounts == null) {
            throw new NullPointerException("Null accounts");
        }
        this.accounts = accounts;
        if (characterTypeEnums == null) {
            throw new NullPointerException("Null characterTypeEnums");
        }
        this.characterTypeEnums = characterTypeEnums;
        if (checkTypeEnums == null) {
            throw new NullPointerException("Null checkTypeEnums");
        }
        this.checkTypeEnums = checkTypeEnums;
        if (reasonSentCheckEnums == null) {
            throw new NullPointerException("Null reasonSentCheckEnums");
        }
        this.reasonSentCheckEnums = reasonSentCheckEnums;
    }

    /**
     * The getters return the stored lists themselves, not copies. A caller that changes one
     * changes this state and its hash.
     */
    @Override
    public ArrayList<BSEnum> getCharacters() {
        return characterTypeEnums;
    }

    @Override
    public ArrayList<BSEnum> getCheckTypes() {
        return checkTypeEnums;
    }

    @Override
    public ArrayList<BSEnum> getReasons() {
        return reasonSentCheckEnums;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ECheckEmitState.AccountsState) {
            ECheckEmitState.AccountsState that = (ECheckEmitState.AccountsState) o;
            // Equality compares all four lists in turn with ArrayList.equals, so element order
            // counts.
            return this.accounts.equals(((CheckFormData) that).accounts)
                    && this.characterTypeEnums.equals(((CheckFormData) that).characterTypeEnums)
                    && this.checkTypeEnums.equals(((CheckFormData) that).checkTypeEnums)
                    && this.reasonSentCheckEnums.equals(((CheckFormData) that).reasonSentCheckEnums);

        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash starts at 1, then for each list multiplies by 1000003 and XORs in that list's
        // hash. Because of this order, swapping two lists' contents gives a different result, and
        // the hash uses the same fields as equals.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= accounts.hashCode();
        h$ *= 1000003;
        h$ ^= characterTypeEnums.hashCode();
        h$ *= 1000003;
        h$ ^= checkTypeEnums.hashCode();
        h$ *= 1000003;
        h$ ^= reasonSentCheckEnums.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        // The text starts with the label Form, not the class name.
        return "Form{"
                + "accounts=" + accounts
                + ", characterTypeEnums=" + characterTypeEnums
                + ", checkTypeEnums=" + checkTypeEnums
                + ", reasonSentCheckEnums=" + reasonSentCheckEnums
                + "}";
    }
}
