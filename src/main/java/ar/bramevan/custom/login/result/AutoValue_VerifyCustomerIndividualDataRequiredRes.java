/*
 * Adds Android Parcel support so instances can be written into a Parcel and rebuilt from one.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same order and
 * encoding: the flag as an int, three lists, the count as an int, then the question list. Adding
 * or reordering a field needs the same change on both sides, or reads shift onto the wrong values.
 */
package ar.bramevan.custom.login.result;

import android.os.Parcel;
import android.os.Parcelable;

import ar.bramevan.communication.services.common.entities.QuestionAnswer;

import java.util.ArrayList;

import javax.annotation.Nullable;

public final class AutoValue_VerifyCustomerIndividualDataRequiredRes extends $AutoValue_VerifyCustomerIndividualDataRequiredRes {

    public AutoValue_VerifyCustomerIndividualDataRequiredRes(boolean hasSecurityQuestions, @Nullable ArrayList<ESummary> collectionESummary, @Nullable ArrayList<TermsAndConditions> collectionTyC, @Nullable ArrayList<String> collectionAvatar, int numberToBeAnswered, @Nullable ArrayList<QuestionAnswer> questions) {
        super(hasSecurityQuestions, collectionESummary, collectionTyC, collectionAvatar, numberToBeAnswered, questions);
    }

    public static final Parcelable.Creator<AutoValue_VerifyCustomerIndividualDataRequiredRes> CREATOR = new Parcelable.Creator<AutoValue_VerifyCustomerIndividualDataRequiredRes>() {
        @Override
        public AutoValue_VerifyCustomerIndividualDataRequiredRes createFromParcel(Parcel in) {
            return new AutoValue_VerifyCustomerIndividualDataRequiredRes(
                    in.readInt() == 1,
                    in.readArrayList(VerifyCustomerIndividualDataRequiredRes.class.getClassLoader()),
                    in.readArrayList(VerifyCustomerIndividualDataRequiredRes.class.getClassLoader()),
                    in.readArrayList(VerifyCustomerIndividualDataRequiredRes.class.getClassLoader()),
                    in.readInt(),
                    in.readArrayList(VerifyCustomerIndividualDataRequiredRes.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_VerifyCustomerIndividualDataRequiredRes[] newArray(int size) {
            return new AutoValue_VerifyCustomerIndividualDataRequiredRes[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 reports that the written contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.hasSecurityQuestions ? 1 : 0);
        parcel.writeList(this.collectionESummary);
        parcel.writeList(this.collectionTyC);
        parcel.writeList(this.collectionAvatar);
        parcel.writeInt(this.numberToBeAnswered);
        parcel.writeList(this.questions);
    }
}
