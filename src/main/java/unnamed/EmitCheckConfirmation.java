/*
 * Immutable value state for the check-emission confirmation step, holding the chosen accounts, the
 * emission parameters and three lists of BSEnum options. All five fields are required and are
 * compared, hashed and printed together, so two instances with equal contents behave as equal
 * keys.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.ECheckAccount;
import ar.bramevan.custom.echeck.ui.emit_check.BSEnum;
import ar.bramevan.custom.echeck.ui.emit_check.EmitCheckParams;

import java.util.ArrayList;

public final class EmitCheckConfirmation extends ECheckEmitState.ParamsState {
    public final ArrayList<ECheckAccount> accounts;
    public final ArrayList<BSEnum> characterTypeEnums;
    public final ArrayList<BSEnum> checkTypeEnums;
    public final EmitCheckParams params;
    public final ArrayList<BSEnum> reasonSentCheckEnums;

    /**
     * Checks the arguments from accounts through to reasonSentCheckEnums and throws a
     * NullPointerException naming only the first null one. The lists are stored as given, not
     * copied.
     */
    public EmitCheckConfirmation(ArrayList<ECheckAccount> accounts, EmitCheckParams params, ArrayList<BSEnum> characterTypeEnums, ArrayList<BSEnum> checkTypeEnums, ArrayList<BSEnum> reasonSentCheckEnums) {
        if (accounts != null) {
            this.accounts = accounts;
            if (params != null) {
                this.params = params;
                if (characterTypeEnums != null) {
                    this.characterTypeEnums = characterTypeEnums;
                    if (checkTypeEnums != null) {
                        this.checkTypeEnums = checkTypeEnums;
                        if (reasonSentCheckEnums != null) {
                            this.reasonSentCheckEnums = reasonSentCheckEnums;
                            return;
                        }
                        throw new NullPointerException("Null reasonSentCheckEnums");
                    }
                    throw new NullPointerException("Null checkTypeEnums");
                }
                throw new NullPointerException("Null characterTypeEnums");
            }
            throw new NullPointerException("Null params");
        }
        throw new NullPointerException("Null accounts");
    }

    @Override
    public EmitCheckParams getParams() {
        return this.params;
    }

    @Override
    public int hashCode() {
        // Mixes the five field hashes in a fixed order: start from accounts.hashCode() ^ 1000003,
        // then for each further field multiply by 1000003 and XOR in its hash, with int overflow
        // simply wrapping. ArrayList hashes depend on element order, so the same items in another
        // order usually give a different value.
        return ((((((((this.accounts.hashCode() ^ 1000003) * 1000003) ^ this.params.hashCode()) * 1000003) ^ this.characterTypeEnums.hashCode()) * 1000003) ^ this.checkTypeEnums.hashCode()) * 1000003) ^ this.reasonSentCheckEnums.hashCode();
    }

    @Override
    public String toString() {
        return "Confirm{accounts=" + this.accounts + ", params=" + this.params + ", characterTypeEnums=" + this.characterTypeEnums + ", checkTypeEnums=" + this.checkTypeEnums + ", reasonSentCheckEnums=" + this.reasonSentCheckEnums + "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ECheckEmitState.ParamsState)) {
            return false;
        }
        EmitCheckConfirmation confirm = (EmitCheckConfirmation) obj;
        // ArrayList.equals compares element by element in order, so equality needs each list to
        // hold equal items in the same sequence.
        return this.accounts.equals(confirm.accounts) && this.params.equals(confirm.params) && this.characterTypeEnums.equals(confirm.characterTypeEnums) && this.checkTypeEnums.equals(confirm.checkTypeEnums) && this.reasonSentCheckEnums.equals(confirm.reasonSentCheckEnums);
    }
}
