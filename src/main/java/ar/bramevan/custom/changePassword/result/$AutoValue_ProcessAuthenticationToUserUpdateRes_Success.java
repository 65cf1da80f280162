/*
 * Value fields and value semantics for a password-change-to-user-update result: attempt count,
 * whether the maximum was reached, and whether the change succeeded. equals compares all three
 * fields and hashCode mixes them in the same order. The nested builder keeps boxed fields so that
 * fromJson can tell an unset value (null) from a set one.
 */
package ar.bramevan.custom.changePassword.result;

public abstract class $AutoValue_ProcessAuthenticationToUserUpdateRes_Success extends ProcessAuthenticationToUserUpdateRes.Success {

    public final int failAttempts;
    public final boolean maxFailAttempts;
    public final boolean changePassSucess;

    public $AutoValue_ProcessAuthenticationToUserUpdateRes_Success(int failAttempts, boolean maxFailAttempts, boolean changePassSucess) {
        this.failAttempts = failAttempts;
        this.maxFailAttempts = maxFailAttempts;
        this.changePassSucess = changePassSucess;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ProcessAuthenticationToUserUpdateRes.Success) {
            $AutoValue_ProcessAuthenticationToUserUpdateRes_Success that = ($AutoValue_ProcessAuthenticationToUserUpdateRes_Success) o;
            return (this.failAttempts == that.failAttempts)
                    && (this.maxFailAttempts == that.maxFailAttempts)
                    && (this.changePassSucess == that.changePassSucess);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Example: failAttempts 0 leaves h at 1000003 before the next multiply.
        h ^= this.failAttempts;
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so the
        // booleans hash the same way boxed Booleans would.
        h ^= this.maxFailAttempts ? 1231 : 1237;
        h *= 1000003;
        h ^= this.changePassSucess ? 1231 : 1237;
        return h;
    }

    @Override
    public String toString() {
        return "Success{"
                + "failAttempts=" + failAttempts + ", "
                + "maxFailAttempts=" + maxFailAttempts + ", "
                + "changePassSucess=" + changePassSucess
                + "}";
    }

    public static class AutoValueToUserUpdateSuccessBuilder extends ProcessAuthenticationToUserUpdateRes.Success.ToUserUpdateSuccessBuilder {
        /**
         * Boxed so that null means "never set"; fromJson lists each null field as missing before
         * it builds.
         */
        public Boolean changePassSucess;
        public Integer failAttempts;
        public Boolean maxFailAttempts;
    }

}
