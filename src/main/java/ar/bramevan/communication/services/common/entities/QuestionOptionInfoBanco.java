/*
 * Carries a question option (option number, question id and question text) between Android
 * components as a Parcelable, and into a request JSON through buildJson. The three strings are
 * written to a Parcel and read back by the private constructor in the same fixed order. buildJson
 * puts each one under a key made from ROOT_PATH, a dot and the field name.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonBuilderBase;

public class QuestionOptionInfoBanco extends JsonBuilderBase implements Parcelable {

    public static final String ROOT_PATH   = "questionOptionInfoBanco";

    public String optionNumber;
    public String questionId;
    public String questionText;

    public QuestionOptionInfoBanco() { }

    /**
     * Only CREATOR calls this. It reads optionNumber, questionId and questionText in exactly the
     * order writeToParcel writes them, because Parcel strings carry no names.
     */
    private QuestionOptionInfoBanco(final Parcel in) {
        optionNumber = in.readString();
        questionId = in.readString();
        questionText = in.readString();
    }

    @Override
    public void buildJson() {
        putValue(ROOT_PATH + ".optionNumber", optionNumber);
        putValue(ROOT_PATH + ".questionId",   questionId);
        putValue(ROOT_PATH + ".questionText", questionText);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(optionNumber);
        dest.writeString(questionId);
        dest.writeString(questionText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QuestionOptionInfoBanco> CREATOR = new Creator() {
        @Override
        public QuestionOptionInfoBanco createFromParcel(Parcel in) {
            return new QuestionOptionInfoBanco(in);
        }
        @Override
        public QuestionOptionInfoBanco[] newArray(int size) {
            return new QuestionOptionInfoBanco[size];
        }
    };
}
