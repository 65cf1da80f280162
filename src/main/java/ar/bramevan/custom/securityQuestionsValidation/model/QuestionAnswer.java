/*
 * Makes an enum-style JSON entity Parcelable. The parent state is rebuilt from a parcel through
 * CREATOR, and writeToParcel emits the four inherited string fields. JSON building is left to the
 * parent under the root path "questionAnswer".
 */
package ar.bramevan.custom.securityQuestionsValidation.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.EnumJsonStructure;

public class QuestionAnswer extends EnumJsonStructure implements Parcelable {

    public static final Parcelable.Creator<QuestionAnswer> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new QuestionAnswer(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return new QuestionAnswer[i];
        }
    };

    public QuestionAnswer(Parcel parcel) {
        super(parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    @NonNull
    public String getRootPath() {
        return "questionAnswer";
    }

    @Override
    public void buildJson() {
        super.buildJson();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The parcel written here is the one CREATOR later hands to super(parcel), so these four
        // writes must stay in the order the parent constructor reads them.
        parcel.writeString(this.mnemonic);
        parcel.writeString(this.shortDesc);
        parcel.writeString(this.longDesc);
        parcel.writeString(this.originalCodes);
    }
}
