/*
 * Holds a login-flow state made of a required UserData and three optional lookup results, all in
 * final fields. The constructor refuses a null userData and stores the other three as given.
 * equals, hashCode and toString cover all four fields, and an optional field that is null matches
 * only another null. Builder gathers the values in public fields, and build() checks them and
 * creates the concrete Parcelable subclass. toBuilder() copies an existing state back into a
 * Builder so a changed copy can be built.
 */
package ar.bramevan.custom.login.values;

import ar.bramevan.custom.challenge.sms.results.SingleSelectCustomerStatusContactsRes;
import ar.bramevan.custom.challenge.validate_card.result.SingleSelectCardDbToValidateRes;
import ar.bramevan.custom.login.UserData;
import ar.bramevan.custom.login.result.VerifyCustomerIndividualDataRequiredRes;

import javax.annotation.Nullable;

public abstract class $AutoValue_LoginManagementState extends LoginManagementState {
    /**
     * Required: both the constructor and Builder.build() reject null, so equals and hashCode call
     * methods on it without a null guard.
     */
    public final UserData userData;

    /**
     * This field and the two below may be null, so every comparison, hash and string step checks
     * them for null first.
     */
    public final SingleSelectCustomerStatusContactsRes.Success customerStatusContact;

    public final VerifyCustomerIndividualDataRequiredRes verifyCustomerIndividualDataRequiredRes;

    public final SingleSelectCardDbToValidateRes.Success sucessCardDb;

    public $AutoValue_LoginManagementState(UserData userData,
            @Nullable SingleSelectCustomerStatusContactsRes.Success customerStatusContact,
            @Nullable VerifyCustomerIndividualDataRequiredRes verifyCustomerIndividualDataRequiredRes,
            @Nullable SingleSelectCardDbToValidateRes.Success sucessCardDb) {
        // Failing here means no instance can exist without userData, which keeps the unguarded
        // userData calls in equals and hashCode from throwing.
        if (userData == null) {
            throw new NullPointerException("Null userData");
        }
        this.userData = userData;
        this.customerStatusContact = customerStatusContact;
        this.verifyCustomerIndividualDataRequiredRes = verifyCustomerIndividualDataRequiredRes;
        this.sucessCardDb = sucessCardDb;
    }

    @Override
    public String toString() {
        return "LoginManagementState{"
                + "userData=" + userData + ", "
                + "customerStatusContact=" + customerStatusContact + ", "
                + "verifyCustomerIndividualDataRequiredRes=" + verifyCustomerIndividualDataRequiredRes + ", "
                + "sucessCardDb=" + sucessCardDb
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any LoginManagementState is compared field by field, so two separate objects holding
        // equal values count as equal.
        if (o instanceof LoginManagementState) {
            $AutoValue_LoginManagementState that = ($AutoValue_LoginManagementState) o;
            return this.userData.equals(that.userData)
                    && (this.customerStatusContact == null ? that.customerStatusContact == null : this.customerStatusContact.equals(that.customerStatusContact))
                    && (this.verifyCustomerIndividualDataRequiredRes == null ? that.verifyCustomerIndividualDataRequiredRes == null : this.verifyCustomerIndividualDataRequiredRes.equals(that.verifyCustomerIndividualDataRequiredRes))
                    && (this.sucessCardDb == null ? that.sucessCardDb == null : this.sucessCardDb.equals(that.sucessCardDb));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in turn: the running value is multiplied by 1000003 and then XORed
        // with the field's hash, or with 0 when the field is null. For example, with only userData
        // set and a userData hash of 5: 1 * 1000003 = 1000003, and XOR 5 gives 1000006. Each of
        // the three null fields then only multiplies by 1000003, and the int wraps on overflow.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.userData.hashCode();
        h$ *= 1000003;
        h$ ^= (customerStatusContact == null) ? 0 : this.customerStatusContact.hashCode();
        h$ *= 1000003;
        h$ ^= (verifyCustomerIndividualDataRequiredRes == null) ? 0 : this.verifyCustomerIndividualDataRequiredRes.hashCode();
        h$ *= 1000003;
        h$ ^= (sucessCardDb == null) ? 0 : this.sucessCardDb.hashCode();
        return h$;
    }

    @Override
    public LoginManagementStateBuilder toBuilder() {
        // The returned Builder starts with this state's values, so a caller can change some of
        // them and build a new state while this one stays as it is.
        return new Builder(this);
    }

    /**
     * These fields are public and start as null. Callers fill them directly, and build() checks
     * only userData.
     */
    public static class Builder extends LoginManagementStateBuilder {
        public UserData userData;
        public SingleSelectCustomerStatusContactsRes.Success customerStatusContact;
        public VerifyCustomerIndividualDataRequiredRes verifyCustomerIndividualDataRequiredRes;
        public SingleSelectCardDbToValidateRes.Success sucessCardDb;
        public Builder() {
        }
        private Builder(LoginManagementState source) {
            $AutoValue_LoginManagementState sourceState = ($AutoValue_LoginManagementState) source;
            this.userData = sourceState.userData;
            this.customerStatusContact = sourceState.customerStatusContact;
            this.verifyCustomerIndividualDataRequiredRes = sourceState.verifyCustomerIndividualDataRequiredRes;
            this.sucessCardDb = sourceState.sucessCardDb;
        }
        @Override
        public LoginManagementState build() {
            // The names of any unset required properties are collected so that one exception lists
            // them all. Here only userData is required, and the optional fields pass through as
            // null.
            String missing = "";
            if (userData == null) {
                missing += " userData";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_LoginManagementState(
                    userData,
                    customerStatusContact,
                    verifyCustomerIndividualDataRequiredRes,
                    sucessCardDb);
        }
    }

}
