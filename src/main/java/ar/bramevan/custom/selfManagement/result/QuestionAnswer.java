/*
 * A mutable question-and-answer record that can be serialized two ways. buildJson sends each field
 * to putValue under a key prefixed with questionAnswer, and writeToParcel with the Parcel
 * constructor moves it through a Parcel. The parcel order differs from the JSON order, with answer
 * before selected, so the writer and the Parcel constructor must keep matching.
 */
package ar.bramevan.custom.selfManagement.result;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonBuilderBase;

public class QuestionAnswer extends JsonBuilderBase implements Parcelable {

  /**
   * Prefix for every JSON key, giving keys such as questionAnswer.questionText.
   */
  public static final String ROOT_PATH = "questionAnswer";
  public String questionText;
  public String sQuestionId;
  public boolean selected;
  public String answer;
  public String order;
  public String questionId;
  public String responseOptionId;

  @Override
  public void buildJson() {
    putValue(ROOT_PATH+".questionText", this.questionText);
    putValue(ROOT_PATH+".sQuestionId", this.sQuestionId);
    putValue(ROOT_PATH+".selected", this.selected);
    putValue(ROOT_PATH+".answer", this.answer);
    putValue(ROOT_PATH+".order", this.order);
    putValue(ROOT_PATH+".questionId", this.questionId);
    putValue(ROOT_PATH+".responseOptionId", this.responseOptionId);
  }

  /**
   * Returns the question text, which is still null on an instance built with the empty constructor
   * until the field is set.
   */
  @Override
  public String toString() {
    return this.questionText;
  }

  public static final Creator<QuestionAnswer> CREATOR = new Creator() {
    @Override
    public Object createFromParcel(Parcel source) {
      return new QuestionAnswer(source);
    }

    @Override
    public Object[] newArray(int size) {
      return new QuestionAnswer[size];
    }
  };

  public QuestionAnswer(){}

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.questionText);
    dest.writeString(this.sQuestionId);
    dest.writeString(this.answer);
    // The boolean goes in as one byte, 1 or 0, and the reader treats any nonzero byte as true.
    dest.writeByte((byte) (this.selected ? 1 : 0));
    dest.writeString(this.order);
    dest.writeString(this.questionId);
    dest.writeString(this.responseOptionId);

  }

  public QuestionAnswer(Parcel in){
    this.questionText = in.readString();
    this.sQuestionId = in.readString();
    this.answer = in.readString();
    this.selected = in.readByte() != 0;
    this.order = in.readString();
    this.questionId = in.readString();
    this.responseOptionId = in.readString();
  }

}
