/*
 * Adds Android Parcel support to the validation parameters so the value can be written into and
 * rebuilt from a Parcel. writeToParcel and CREATOR must keep the same field order.
 */
package ar.bramevan.custom.securityQuestionsValidation;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoValue_SecurityQuestionsValidationParam
extends $AutoValue_SecurityQuestionsValidationParam {
    public static final Parcelable.Creator<AutoValue_SecurityQuestionsValidationParam> CREATOR = new Parcelable.Creator<AutoValue_SecurityQuestionsValidationParam>(){

        @Override
        public AutoValue_SecurityQuestionsValidationParam createFromParcel(Parcel parcel) {
            // Fields are read in exactly the order writeToParcel writes them, and the final
            // readInt is totalCorrectQuestions. A boolean is true only for the int 1. A null
            // string read back would make the constructor throw NullPointerException.
            String title = parcel.readString();
            boolean selfManagement = parcel.readInt() == 1;
            String executingOpId = parcel.readString();
            int smTypeInt = parcel.readInt();
            boolean hasQuestionAnswers = parcel.readInt() == 1;
            return new AutoValue_SecurityQuestionsValidationParam(title, selfManagement, executingOpId, smTypeInt, hasQuestionAnswers, parcel.readInt());
        }

        @Override
        public AutoValue_SecurityQuestionsValidationParam[] newArray(int size) {
            return new AutoValue_SecurityQuestionsValidationParam[size];
        }
    };

    public AutoValue_SecurityQuestionsValidationParam(String title, boolean selfManagement, String executingOpId, int smTypeInt, boolean hasQuestionAnswers, int totalCorrectQuestions) {
        super(title, selfManagement, executingOpId, smTypeInt, hasQuestionAnswers, totalCorrectQuestions);
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special objects are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.title);
        // Booleans are written as the ints 1 or 0, matching the == 1 test in createFromParcel.
        int selfManagementValue = this.selfManagement ? 1 : 0;
        parcel.writeInt(selfManagementValue);
        parcel.writeString(this.executingOpId);
        parcel.writeInt(this.smTypeInt);
        int hasQuestionAnswersValue = this.hasQuestionAnswers ? 1 : 0;
        parcel.writeInt(hasQuestionAnswersValue);
        parcel.writeInt(this.totalCorrectQuestions);
    }

}
