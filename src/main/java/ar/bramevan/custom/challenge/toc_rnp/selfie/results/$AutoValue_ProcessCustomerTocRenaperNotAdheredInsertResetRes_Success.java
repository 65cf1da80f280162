/*
 * Same shape as the set-count success payload, here for the not-adhered insert-reset response. A
 * failAttempts count and a maxFailAttempts flag are held immutably and are compared, hashed and
 * printed field by field. The nested Builder's boxed fields are filled by fromJson, which then
 * creates the concrete parcelable subclass.
 */
package ar.bramevan.custom.challenge.toc_rnp.selfie.results;

import unnamed.CommonHelpers;

public abstract class $AutoValue_ProcessCustomerTocRenaperNotAdheredInsertResetRes_Success extends ProcessCustomerTocRenaperNotAdheredInsertResetRes.Success {

    public final int failAttempts;
    public final boolean maxFailAttempts;

    public $AutoValue_ProcessCustomerTocRenaperNotAdheredInsertResetRes_Success(
            int failAttempts,
            boolean maxFailAttempts) {
        this.failAttempts = failAttempts;
        this.maxFailAttempts = maxFailAttempts;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ProcessCustomerTocRenaperNotAdheredInsertResetRes.Success) {
            $AutoValue_ProcessCustomerTocRenaperNotAdheredInsertResetRes_Success that = ($AutoValue_ProcessCustomerTocRenaperNotAdheredInsertResetRes_Success) o;
            // Both fields are primitives, so plain == comparison covers them.
            return this.failAttempts == that.failAttempts
                    && this.maxFailAttempts == that.maxFailAttempts;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.failAttempts;
        h *= 1000003;
        // true contributes 1231 and false 1237, so the same count with different flags always
        // gives different hashes.
        h ^= this.maxFailAttempts ? 1231 : 1237;
        return h;
    }

    @Override
    public String toString() {
        return CommonHelpers.appendBooleanString(CommonHelpers.newBuilderWithString("Success{failAttempts=")
                .append(failAttempts)
                .append(", maxFailAttempts="), maxFailAttempts, "}");
    }

    public static class Builder extends ProcessCustomerTocRenaperNotAdheredInsertResetRes.Success.Builder {
        /**
         * Boxed types let null stand for a value not yet assigned.
         */
        public Integer failAttempts;
        public Boolean maxFailAttempts;

    }

}
