/*
 * Holds seven string fields about a question and its answer. Callers set them directly; buildJson
 * sends them under questionAnswerInfoBanco paths, and a Parcel carries them. There is no
 * JsonObject constructor.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonBuilderBase;

public class QuestionAnswerInfoBanco extends JsonBuilderBase<QuestionAnswerInfoBanco> implements Parcelable {


    public static final String ROOT_PATH = "questionAnswerInfoBanco";

    public String selectOption;
    public String questionId;
    public String productBank;
    public String questionText;
    public String answer;
    public String numberOfOptions;
    public String sQuestionId;

    /**
     * Private, so CREATOR is the only way to build one from a Parcel; it reads the seven strings
     * in the order writeToParcel writes them.
     */
    private QuestionAnswerInfoBanco(Parcel in) {
        selectOption = in.readString();
        questionId = in.readString();
        productBank = in.readString();
        questionText = in.readString();
        answer = in.readString();
        numberOfOptions = in.readString();
        sQuestionId = in.readString();
    }

    @Override
    public void buildJson() {
        putValue(ROOT_PATH + ".selectOption", selectOption);
        putValue(ROOT_PATH + ".questionId", questionId);
        putValue(ROOT_PATH + ".productBank", productBank);
        putValue(ROOT_PATH + ".questionText", questionText);
        putValue(ROOT_PATH + ".answer", answer);
        putValue(ROOT_PATH + ".numberOfOptions", numberOfOptions);
        putValue(ROOT_PATH + ".sQuestionId", sQuestionId);
    }


    /**
     * Leaves all seven fields null until callers assign them.
     */
    public QuestionAnswerInfoBanco() {
    }

    public static final Creator<QuestionAnswerInfoBanco> CREATOR = new Creator<QuestionAnswerInfoBanco>() {
        @Override
        public QuestionAnswerInfoBanco createFromParcel(Parcel in) {
            return new QuestionAnswerInfoBanco(in);
        }

        @Override
        public QuestionAnswerInfoBanco[] newArray(int size) {
            return new QuestionAnswerInfoBanco[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Uses the same field order as buildJson and the Parcel constructor; a new field has to go at
     * the same position in the reader or the later strings shift.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(selectOption);
        dest.writeString(questionId);
        dest.writeString(productBank);
        dest.writeString(questionText);
        dest.writeString(answer);
        dest.writeString(numberOfOptions);
        dest.writeString(sQuestionId);
    }
}
