/*
 * Represents a question with its answer and a selected flag. It is read from a JsonObject, written
 * by buildJson under questionAnswer paths, and carried through a Parcel in a field order of its
 * own.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonBuilderBase;
import unnamed.JsonObject;

public class QuestionAnswer extends JsonBuilderBase<QuestionAnswer> implements Parcelable {

    public String questionText;
    public String sQuestionId;
    public String answer;
    public boolean selected;
    public String order;
    public String questionId;
    public String responseOptionId;


    public static final String ROOT_PATH = "questionAnswer";

    @Override
    public void buildJson() {
        putValue(ROOT_PATH + ".questionText", questionText);
        putValue(ROOT_PATH + ".sQuestionId", sQuestionId);
        // selected is passed as a boolean, while every other field is passed as a string.
        putValue(ROOT_PATH + ".selected", selected);
        putValue(ROOT_PATH + ".answer", answer);
        putValue(ROOT_PATH + ".order", order);
        putValue(ROOT_PATH + ".questionId", questionId);
        putValue(ROOT_PATH + ".responseOptionId", responseOptionId);
    }

    @Override
    public String toString() {
        // Returns null when questionText is null, for example after the JsonObject constructor was
        // given a null json.
        return questionText;
    }

    public QuestionAnswer() {
    }

    /**
     * Reads questionText, sQuestionId, answer, the selected byte, questionId, responseOptionId and
     * order, which is the writeToParcel order; order comes last here even though buildJson writes
     * it before questionId.
     */
    public QuestionAnswer(Parcel in) {
        questionText = in.readString();
        sQuestionId = in.readString();
        answer = in.readString();
        selected = in.readByte() != 0;
        questionId = in.readString();
        responseOptionId = in.readString();
        order = in.readString();

    }

    public static final Creator<QuestionAnswer> CREATOR = new Creator<QuestionAnswer>() {
        @Override
        public QuestionAnswer createFromParcel(Parcel in) {
            return new QuestionAnswer(in);
        }

        @Override
        public QuestionAnswer[] newArray(int size) {
            return new QuestionAnswer[size];
        }
    };

    /**
     * answer is not read here and stays null, and selected is always false whatever the JSON
     * holds. With a null json every string field stays null and selected keeps its default of
     * false.
     */
    public QuestionAnswer(JsonObject json) {
        if (null != json) {
            questionText = json.A("questionText", "");
            sQuestionId = json.A("sQuestionId", "");
            selected = false;
            questionId = json.A("questionId", "");
            responseOptionId = json.A("responseOptionId", "");
            order = json.A("order", "");
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(questionText);
        dest.writeString(sQuestionId);
        dest.writeString(answer);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(questionId);
        dest.writeString(responseOptionId);
        // A null order is written as null, so it stays null after a round trip.
        dest.writeString(order);
    }
}
