/*
 * State types for an electronic-check emission flow: account and option lists, a validity flag, an
 * error, emit parameters, or no data. Each is an AutoValue-annotated holder whose accessors are
 * abstract, so generated subclasses supply the values.
 */
package unnamed;

import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.values.ECheckAccount;
import ar.bramevan.custom.echeck.ui.emit_check.BSEnum;
import ar.bramevan.custom.echeck.ui.emit_check.EmitCheckParams;

import com.google.auto.value.AutoValue;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class ECheckEmitState {
    public ECheckEmitState() {
    }

    @AutoValue
    public abstract static class AccountsState extends ECheckEmitState {
        public AccountsState() {
        }

        /**
         * Returns account descriptions in the same order as the accounts. No accounts gives an
         * empty list. It casts this, so it only works on CheckFormData.
         */
        public ArrayList<String> getAccountIds() {
            ArrayList<String> results = new ArrayList();
            // The cast throws ClassCastException for any AccountsState that is not a
            // CheckFormData, since the accounts field lives there.
            Iterator<ECheckAccount> iterator = ((CheckFormData) this).accounts.iterator();

            while(iterator.hasNext()) {
                ECheckAccount account = iterator.next();
                results.add(account.getDescription());
            }

            return results;
        }

        /**
         * The character, check-type and reason lists are BSEnum values, the same type the emit
         * form stores for its chosen options.
         */
        public abstract ArrayList<BSEnum> getCharacters();

        public abstract ArrayList<BSEnum> getCheckTypes();

        public abstract ArrayList<BSEnum> getReasons();
    }

    @AutoValue
    public abstract static class BooleanState extends ECheckEmitState {
        public BooleanState() {
        }

        public abstract boolean isValid();
    }

    @AutoValue
    public abstract static class ErrorState extends ECheckEmitState {
        public ErrorState() {
        }

        public abstract CMMError getError();
    }

    @AutoValue
    public abstract static class ParamsState extends ECheckEmitState {
        public ParamsState() {
        }

        public abstract EmitCheckParams getParams();
    }

    @AutoValue
    public static class EmptyState extends ECheckEmitState {
        public EmptyState() {
        }
    }
}
