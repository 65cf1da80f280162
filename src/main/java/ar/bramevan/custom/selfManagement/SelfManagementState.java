/*
 * Declares an immutable, Parcelable value type with AutoValue. It has six nullable accessors, a
 * toBuilder for making modified copies, and a Builder whose build requires wasForATM to be set.
 * The concrete behaviour, including equals, hashCode and parceling, lives in
 * $AutoValue_SelfManagementState and AutoValue_SelfManagementState in this package.
 */
package ar.bramevan.custom.selfManagement;

import android.os.Parcelable;

import ar.bramevan.custom.selfManagement.result.VerifyCustomerChallengeRes;
import ar.bramevan.custom.selfManagement.result.VerifyCustomerInMacroRes;
import ar.bramevan.custom.selfManagement.result.VerifyCustomerRes;
import ar.bramevan.model.EnumItem;

import com.google.auto.value.AutoValue;

import javax.annotation.Nullable;

@AutoValue
public abstract class SelfManagementState implements Parcelable {

    /**
     * Setters exist for only five properties. aliasConcat, idTypeMnemonicSel and idNumberSel can
     * be read here, but a builder gets them only by copying an existing state or through
     * StateBuilder's public fields.
     */
    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setTemporalAuthenticationAnswer(String temporalAuthenticationAnswer);

        public abstract Builder setVerifyCustomerInMacroRes(VerifyCustomerInMacroRes.Success verifyCustomerInMacroRes);

        public abstract Builder setVerifyCustomerRes(VerifyCustomerRes.Success verifyCustomerRes);

        public abstract Builder setVerifyCustomerChallengeRes(VerifyCustomerChallengeRes.Success verifyCustomerChallengeRes);

        public abstract Builder setWasForATM(boolean wasForATM);

        public abstract SelfManagementState build();
    }

    @Nullable
    public abstract String temporalAuthenticationAnswer();

    @Nullable
    public abstract String aliasConcat();

    @Nullable
    public abstract EnumItem idTypeMnemonicSel();

    @Nullable
    public abstract String idNumberSel();

    @Nullable
    public abstract VerifyCustomerInMacroRes.Success verifyCustomerInMacroRes();

    @Nullable
    public abstract VerifyCustomerRes.Success verifyCustomerRes();

    public abstract Builder toBuilder();
}
