/*
 * A closed family of outcomes for a check: an account list with a detail record and a selected
 * index, an error, a success flag, or nothing. Each case is an AutoValue class. The generated
 * subclasses hold the fields, and the hand-written methods reach them by casting this to the
 * generated type.
 */
package unnamed;

import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.communication.services.common.values.ECheckAccount;

import com.google.auto.value.AutoValue;

import java.util.ArrayList;

public abstract class CheckResult {

    @AutoValue
    public abstract static class AccountsResult extends CheckResult {
        public abstract CheckDetail getCheckDetail();

        public abstract int getIndex();

        public ECheckAccount getAccount(int index) {
            return ((AutoValue_CheckResult_AccountsResult) this).accounts.get(index);
        }

        /**
         * Returns a new value that shares the same detail and account list but has the given
         * index; this instance stays unchanged.
         */
        public CheckResult.AccountsResult withAccountIndex(int index) {
            AutoValue_CheckResult_AccountsResult current = (AutoValue_CheckResult_AccountsResult) this;
            return new AutoValue_CheckResult_AccountsResult(current.checkDetail, current.accounts, index);
        }

        /**
         * Copies the accounts into a fresh list, so callers can change the list without affecting
         * the value.
         */
        public ArrayList<ECheckAccount> getAccounts() {
            ArrayList<ECheckAccount> list = new ArrayList<>();
            for (ECheckAccount account : ((AutoValue_CheckResult_AccountsResult) this).accounts) {
                list.add(account);
            }
            return list;
        }
    }

    @AutoValue
    public abstract static class ErrorResult extends CheckResult {
        public abstract CMMError getError();
    }

    @AutoValue
    public abstract static class FlaggedResult extends CheckResult {
        public abstract boolean isSuccess();
    }

    @AutoValue
    public static class EmptyResult extends CheckResult {
    }
}
