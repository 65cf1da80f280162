/*
 * Mutable record of one answered question that can be written out as JSON under the
 * "questionAnswer" root and passed between Android components in a Parcel. buildJson,
 * writeToParcel and the Parcel constructor each read the same public fields separately, so a new
 * field must be added to all three.
 */
package ar.bramevan.custom.challenge.emailAddress.results;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonBuilderBase;

public class QuestionAnswer extends JsonBuilderBase implements Parcelable {

    static public final String ROOT_PATH = "questionAnswer";
    public String questionText;
    public String sQuestionId;
    public String answer;
    public boolean selected;
    public String order;
    public String questionId;
    public String responseOptionId;

    public QuestionAnswer() {
    }

    @Override
    public void buildJson() {

        // Each key is the root path, a dot and the field name, e.g. "questionAnswer.questionText";
        // how the dotted path is nested is decided by putValue.
        putValue(ROOT_PATH + ".questionText", this.questionText);
        putValue(ROOT_PATH + ".sQuestionId", this.sQuestionId);
        putValue(ROOT_PATH + ".selected", this.selected);
        putValue(ROOT_PATH + ".answer", this.answer);
        putValue(ROOT_PATH + ".order", this.order);
        putValue(ROOT_PATH + ".questionId", this.questionId);
        putValue(ROOT_PATH + ".responseOptionId", this.responseOptionId);

    }

    @Override
    public String toString() {
        // Returns the question text itself, so the result is null while questionText is unset.
        return questionText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.questionText);
        dest.writeString(this.sQuestionId);
        dest.writeString(this.answer);
        // The boolean is stored as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte((byte) (this.selected ? 1 : 0));
        dest.writeString(this.order);
        dest.writeString(this.questionId);
        dest.writeString(this.responseOptionId);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; reordering one side without
     * the other shifts every later value into the wrong field.
     */
    public QuestionAnswer(Parcel in) {
        this.questionText = in.readString();
        this.sQuestionId = in.readString();
        this.answer = in.readString();
        this.selected = in.readByte() != 0;
        this.order = in.readString();
        this.questionId = in.readString();
        this.responseOptionId = in.readString();
    }

    static public final Creator<QuestionAnswer> CREATOR = new Creator<QuestionAnswer>() {
        @Override
        public QuestionAnswer createFromParcel(Parcel source) {
            return new QuestionAnswer(source);
        }

        @Override
        public QuestionAnswer[] newArray(int size) {
            return new QuestionAnswer[size];
        }
    };
}
