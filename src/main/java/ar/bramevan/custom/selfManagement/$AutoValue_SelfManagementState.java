/*
 * Holds an immutable state value with nine nullable fields plus the required wasForATM flag, all
 * set once in the constructor. Value semantics come from equals and hashCode over all ten fields,
 * compared and folded in declaration order. StateBuilder is the mutable side: toBuilder copies a
 * state into a builder, setters change fields, and build checks wasForATM and returns a new
 * AutoValue_SelfManagementState. Only six fields have accessor methods here; the other four are
 * read through their public final fields.
 */
package ar.bramevan.custom.selfManagement;

import ar.bramevan.custom.challenge.emailAddress.results.GetSummariesRes;
import ar.bramevan.custom.selfManagement.result.GetIdTypesRes;
import ar.bramevan.custom.selfManagement.result.VerifyCustomerChallengeRes;
import ar.bramevan.custom.selfManagement.result.VerifyCustomerInMacroRes;
import ar.bramevan.custom.selfManagement.result.VerifyCustomerRes;
import ar.bramevan.model.EnumItem;

import javax.annotation.Nullable;

/**
 * Abstract so that AutoValue_SelfManagementState can add Parcelable support on top. The fields are
 * public and final, so other code can read them but cannot reassign them after construction.
 */
public abstract class $AutoValue_SelfManagementState extends SelfManagementState {

    public final String temporalAuthenticationAnswer;

    public final String aliasConcat;

    public final EnumItem idTypeMnemonicSel;

    public final String idNumberSel;

    public final GetIdTypesRes.Success getIdTypesRes;

    public final VerifyCustomerInMacroRes.Success verifyCustomerInMacroRes;

    public final VerifyCustomerRes.Success verifyCustomerRes;

    public final VerifyCustomerChallengeRes.Success verifyCustomerChallengeRes;

    /**
     * This is the only primitive field and the only property the builder requires; every other
     * field may be null.
     */
    public final boolean wasForATM;

    public final GetSummariesRes.Success summariesRes;

    /**
     * Each argument is stored as given, with no null checks and no copying, so mutable result
     * objects passed in stay shared with the caller.
     */
    public $AutoValue_SelfManagementState(
            @Nullable String temporalAuthenticationAnswer,
            @Nullable String aliasConcat,
            @Nullable EnumItem idTypeMnemonicSel,
            @Nullable String idNumberSel,
            @Nullable GetIdTypesRes.Success getIdTypesRes,
            @Nullable VerifyCustomerInMacroRes.Success verifyCustomerInMacroRes,
            @Nullable VerifyCustomerRes.Success verifyCustomerRes,
            @Nullable VerifyCustomerChallengeRes.Success verifyCustomerChallengeRes,
            boolean wasForATM,
            @Nullable GetSummariesRes.Success summariesRes) {
        this.temporalAuthenticationAnswer = temporalAuthenticationAnswer;
        this.aliasConcat = aliasConcat;
        this.idTypeMnemonicSel = idTypeMnemonicSel;
        this.idNumberSel = idNumberSel;
        this.getIdTypesRes = getIdTypesRes;
        this.verifyCustomerInMacroRes = verifyCustomerInMacroRes;
        this.verifyCustomerRes = verifyCustomerRes;
        this.verifyCustomerChallengeRes = verifyCustomerChallengeRes;
        this.wasForATM = wasForATM;
        this.summariesRes = summariesRes;
    }

    /**
     * Accessors exist only for the six properties SelfManagementState declares abstract.
     * getIdTypesRes, verifyCustomerChallengeRes, wasForATM and summariesRes are read directly
     * through their fields.
     */
    @Override
    public String temporalAuthenticationAnswer() {
        return temporalAuthenticationAnswer;
    }

    @Override
    public String aliasConcat() {
        return aliasConcat;
    }

    @Override
    public EnumItem idTypeMnemonicSel() {
        return idTypeMnemonicSel;
    }

    @Override
    public String idNumberSel() {
        return idNumberSel;
    }

    @Override
    public VerifyCustomerInMacroRes.Success verifyCustomerInMacroRes() {
        return verifyCustomerInMacroRes;
    }

    @Override
    public VerifyCustomerRes.Success verifyCustomerRes() {
        return verifyCustomerRes;
    }

    /**
     * Starts a builder pre-filled with every field of this state. A caller can then change a few
     * values and build a new state while this one stays unchanged.
     */
    @Override
    public Builder toBuilder() {
        return new StateBuilder(this);
    }

    @Override
    public String toString() {
        // Lists all ten fields in declaration order, prints absent values as null, and uses the
        // abstract type's name rather than this class's name.
        return "SelfManagementState{"
                + "temporalAuthenticationAnswer=" + temporalAuthenticationAnswer + ", "
                + "aliasConcat=" + aliasConcat + ", "
                + "idTypeMnemonicSel=" + idTypeMnemonicSel + ", "
                + "idNumberSel=" + idNumberSel + ", "
                + "getIdTypesRes=" + getIdTypesRes + ", "
                + "verifyCustomerInMacroRes=" + verifyCustomerInMacroRes + ", "
                + "verifyCustomerRes=" + verifyCustomerRes + ", "
                + "verifyCustomerChallengeRes=" + verifyCustomerChallengeRes + ", "
                + "wasForATM=" + wasForATM + ", "
                + "summariesRes=" + summariesRes
                + "}";
    }

    /**
     * Two states are equal when every field matches. Object fields are compared with equals, where
     * null equals only null, and wasForATM is compared by value.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SelfManagementState) {
            // The comparison reads the other object's fields directly, which is why it is cast to
            // this class.
            $AutoValue_SelfManagementState that = ($AutoValue_SelfManagementState) o;
            return ((this.temporalAuthenticationAnswer == null) ? (that.temporalAuthenticationAnswer == null) : this.temporalAuthenticationAnswer.equals(that.temporalAuthenticationAnswer))
                    && ((this.aliasConcat == null) ? (that.aliasConcat == null) : this.aliasConcat.equals(that.aliasConcat))
                    && ((this.idTypeMnemonicSel == null) ? (that.idTypeMnemonicSel == null) : this.idTypeMnemonicSel.equals(that.idTypeMnemonicSel))
                    && ((this.idNumberSel == null) ? (that.idNumberSel == null) : this.idNumberSel.equals(that.idNumberSel))
                    && ((this.getIdTypesRes == null) ? (that.getIdTypesRes == null) : this.getIdTypesRes.equals(that.getIdTypesRes))
                    && ((this.verifyCustomerInMacroRes == null) ? (that.verifyCustomerInMacroRes == null) : this.verifyCustomerInMacroRes.equals(that.verifyCustomerInMacroRes))
                    && ((this.verifyCustomerRes == null) ? (that.verifyCustomerRes == null) : this.verifyCustomerRes.equals(that.verifyCustomerRes))
                    && ((this.verifyCustomerChallengeRes == null) ? (that.verifyCustomerChallengeRes == null) : this.verifyCustomerChallengeRes.equals(that.verifyCustomerChallengeRes))
                    && (this.wasForATM == that.wasForATM)
                    && ((this.summariesRes == null) ? (that.summariesRes == null) : this.summariesRes.equals(that.summariesRes));
        }
        return false;
    }

    /**
     * Folds the fields in the same order that equals compares them: multiply the running value by
     * 1000003, then XOR in the next field's hash, using 0 for null. With a null
     * temporalAuthenticationAnswer, the first round gives 1 × 1000003 = 1000003, and XOR 0 leaves
     * 1000003. Int overflow simply wraps around. Equal states always produce equal hashes because
     * equals and hashCode cover the same ten fields.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (temporalAuthenticationAnswer == null) ? 0 : this.temporalAuthenticationAnswer.hashCode();
        h$ *= 1000003;
        h$ ^= (aliasConcat == null) ? 0 : this.aliasConcat.hashCode();
        h$ *= 1000003;
        h$ ^= (idTypeMnemonicSel == null) ? 0 : this.idTypeMnemonicSel.hashCode();
        h$ *= 1000003;
        h$ ^= (idNumberSel == null) ? 0 : this.idNumberSel.hashCode();
        h$ *= 1000003;
        h$ ^= (getIdTypesRes == null) ? 0 : this.getIdTypesRes.hashCode();
        h$ *= 1000003;
        h$ ^= (verifyCustomerInMacroRes == null) ? 0 : this.verifyCustomerInMacroRes.hashCode();
        h$ *= 1000003;
        h$ ^= (verifyCustomerRes == null) ? 0 : this.verifyCustomerRes.hashCode();
        h$ *= 1000003;
        h$ ^= (verifyCustomerChallengeRes == null) ? 0 : this.verifyCustomerChallengeRes.hashCode();
        h$ *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so the flag
        // hashes the same way a boxed Boolean would.
        h$ ^= wasForATM ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= (summariesRes == null) ? 0 : this.summariesRes.hashCode();
        return h$;
    }

    /**
     * Mutable collector of field values; nothing is validated until build. Its public fields are
     * the only way to set the five properties that have no setter, other than copying them from an
     * existing state.
     */
    public static class StateBuilder extends SelfManagementState.Builder {
        public String temporalAuthenticationAnswer;
        public String aliasConcat;
        public EnumItem idTypeMnemonicSel;
        public String idNumberSel;
        public GetIdTypesRes.Success getIdTypesRes;
        public VerifyCustomerInMacroRes.Success verifyCustomerInMacroRes;
        public VerifyCustomerRes.Success verifyCustomerRes;
        public VerifyCustomerChallengeRes.Success verifyCustomerChallengeRes;
        /**
         * Boxed so that null can mean "not yet set"; build relies on this to detect a missing
         * value.
         */
        public Boolean wasForATM;
        public GetSummariesRes.Success summariesRes;
        public StateBuilder() {
        }
        /**
         * Copies every field from an existing state. The argument must be a
         * $AutoValue_SelfManagementState, or the cast throws ClassCastException.
         */
        public StateBuilder(SelfManagementState state) {
            $AutoValue_SelfManagementState source = ($AutoValue_SelfManagementState) state;
            this.temporalAuthenticationAnswer = source.temporalAuthenticationAnswer;
            this.aliasConcat = source.aliasConcat;
            this.idTypeMnemonicSel = source.idTypeMnemonicSel;
            this.idNumberSel = source.idNumberSel;
            this.getIdTypesRes = source.getIdTypesRes;
            this.verifyCustomerInMacroRes = source.verifyCustomerInMacroRes;
            this.verifyCustomerRes = source.verifyCustomerRes;
            this.verifyCustomerChallengeRes = source.verifyCustomerChallengeRes;
            // Autoboxing the primitive here makes wasForATM non-null, so a builder made from an
            // existing state always passes the required-property check in build.
            this.wasForATM = source.wasForATM;
            this.summariesRes = source.summariesRes;
        }

        /**
         * Each setter assigns its field and returns this, so calls can be chained before build.
         */
        @Override
        public SelfManagementState.Builder setTemporalAuthenticationAnswer(String temporalAuthenticationAnswer) {
            this.temporalAuthenticationAnswer = temporalAuthenticationAnswer;
            return this;
        }

        @Override
        public SelfManagementState.Builder setVerifyCustomerInMacroRes(VerifyCustomerInMacroRes.Success verifyCustomerInMacroRes) {
            this.verifyCustomerInMacroRes = verifyCustomerInMacroRes;
            return this;
        }

        @Override
        public SelfManagementState.Builder setVerifyCustomerRes(VerifyCustomerRes.Success verifyCustomerRes) {
            this.verifyCustomerRes = verifyCustomerRes;
            return this;
        }

        @Override
        public SelfManagementState.Builder setVerifyCustomerChallengeRes(VerifyCustomerChallengeRes.Success verifyCustomerChallengeRes) {
            this.verifyCustomerChallengeRes = verifyCustomerChallengeRes;
            return this;
        }

        @Override
        public SelfManagementState.Builder setWasForATM(boolean wasForATM) {
            this.wasForATM = wasForATM;
            return this;
        }

        /**
         * Collects the names of unset required properties and throws IllegalStateException if
         * there are any. If wasForATM was never set, the message reads "Missing required
         * properties: wasForATM". Otherwise build unboxes wasForATM and passes all ten values,
         * null or not, to the Parcelable subclass constructor.
         */
        @Override
        public SelfManagementState build() {
            String missing = "";
            if (this.wasForATM == null) {
                missing += " wasForATM";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_SelfManagementState(
                this.temporalAuthenticationAnswer,
                this.aliasConcat,
                this.idTypeMnemonicSel,
                this.idNumberSel,
                this.getIdTypesRes,
                this.verifyCustomerInMacroRes,
                this.verifyCustomerRes,
                this.verifyCustomerChallengeRes,
                this.wasForATM,
                this.summariesRes);
        }
    }

}
