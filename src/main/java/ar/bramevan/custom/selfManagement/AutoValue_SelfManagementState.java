/*
 * Adds Parcelable support to the SelfManagementState value so it can be written to and restored
 * from an Android Parcel. writeToParcel and CREATOR.createFromParcel walk the ten fields in the
 * same fixed order, so the two must always change together. A field added to one and not the other
 * shifts every later read.
 */
package ar.bramevan.custom.selfManagement;

import android.os.Parcel;
import android.os.Parcelable;

import ar.bramevan.custom.challenge.emailAddress.results.GetSummariesRes;
import ar.bramevan.custom.selfManagement.result.GetIdTypesRes;
import ar.bramevan.custom.selfManagement.result.VerifyCustomerChallengeRes;
import ar.bramevan.custom.selfManagement.result.VerifyCustomerInMacroRes;
import ar.bramevan.custom.selfManagement.result.VerifyCustomerRes;
import ar.bramevan.model.EnumItem;

import javax.annotation.Nullable;

public final class AutoValue_SelfManagementState extends $AutoValue_SelfManagementState {

    /**
     * Rebuilds a state by reading fields in exactly the order writeToParcel wrote them. Nested
     * Parcelables are read with the class loader of SelfManagementState.
     */
    public static final Parcelable.Creator<AutoValue_SelfManagementState> CREATOR
            = new Parcelable.Creator<AutoValue_SelfManagementState>() {
        @Override
        public AutoValue_SelfManagementState createFromParcel(Parcel in) {
            return new AutoValue_SelfManagementState(
                (in.readInt() == 0) ? in.readString() : null,
                (in.readInt() == 0) ? in.readString() : null,
                (EnumItem) in.readParcelable(SelfManagementState.class.getClassLoader()),
                (in.readInt() == 0) ? in.readString() : null,
                (GetIdTypesRes.Success) in.readParcelable(SelfManagementState.class.getClassLoader()),
                (VerifyCustomerInMacroRes.Success) in.readParcelable(SelfManagementState.class.getClassLoader()),
                (VerifyCustomerRes.Success) in.readParcelable(SelfManagementState.class.getClassLoader()),
                (VerifyCustomerChallengeRes.Success) in.readParcelable(SelfManagementState.class.getClassLoader()),
                in.readInt() == 1,
                (GetSummariesRes.Success) in.readParcelable(SelfManagementState.class.getClassLoader()));
        }

        @Override
        public AutoValue_SelfManagementState[] newArray(int size) {
            return new AutoValue_SelfManagementState[size];
        }
    };

    /**
     * Passes every value straight to the parent; this is the concrete class the builder
     * constructs.
     */
    public AutoValue_SelfManagementState(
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
        super(
                temporalAuthenticationAnswer,
                aliasConcat,
                idTypeMnemonicSel,
                idNumberSel,
                getIdTypesRes,
                verifyCustomerInMacroRes,
                verifyCustomerRes,
                verifyCustomerChallengeRes,
                wasForATM,
                summariesRes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings need an explicit null marker. Each one is written as int 1 for null, or as int 0
        // followed by the string, and the reader tests for 0.
        if (temporalAuthenticationAnswer == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(temporalAuthenticationAnswer);
        }
        if (aliasConcat == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(aliasConcat);
        }
        // Parcelable fields go through writeParcelable, which encodes null itself, so no marker
        // int is written for them.
        dest.writeParcelable(idTypeMnemonicSel, flags);
        if (idNumberSel == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(idNumberSel);
        }
        dest.writeParcelable(getIdTypesRes, flags);
        dest.writeParcelable(verifyCustomerInMacroRes, flags);
        dest.writeParcelable(verifyCustomerRes, flags);
        dest.writeParcelable(verifyCustomerChallengeRes, flags);
        // Stored as 1 for true and 0 for false.
        dest.writeInt(wasForATM ? 1 : 0);
        dest.writeParcelable(summariesRes, flags);
    }

}
