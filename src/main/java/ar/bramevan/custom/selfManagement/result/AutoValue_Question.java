/*
 * Parcelable form of a Question, carrying a string id, an int id and the question text.
 * writeToParcel and CREATOR handle the three values in one fixed order: string, int, string.
 */
package ar.bramevan.custom.selfManagement.result;

import android.os.Parcel;

public final class AutoValue_Question extends $AutoValue_Question {

  public static final Creator<AutoValue_Question> CREATOR = new Creator<AutoValue_Question>() {
    @Override
    public AutoValue_Question createFromParcel(Parcel in) {
      // The read order must match writeToParcel exactly, because swapping the two string reads
      // would silently exchange the id and the text.
      return new AutoValue_Question(
          in.readString(),
          in.readInt(),
          in.readString());
    }

    @Override
    public AutoValue_Question[] newArray(int size) {
      return new AutoValue_Question[size];
    }
  };

  public AutoValue_Question(String questionId, int sQuestionId, String questionText) {
    super(questionId, sQuestionId, questionText);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.questionId);
    dest.writeInt(this.sQuestionId);
    dest.writeString(this.questionText);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
