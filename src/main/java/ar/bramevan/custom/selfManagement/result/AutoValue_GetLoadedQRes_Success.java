/*
 * Parcelable form of the loaded-questions success result: a hasQuestions flag plus a list of
 * Question. writeToParcel writes the flag as an int and then the list, and CREATOR reads them back
 * in that same order.
 */
package ar.bramevan.custom.selfManagement.result;

import android.os.Parcel;

import java.util.ArrayList;

public final class AutoValue_GetLoadedQRes_Success extends $AutoValue_GetLoadedQRes_Success {

  public static final Creator<AutoValue_GetLoadedQRes_Success> CREATOR =
      new Creator<AutoValue_GetLoadedQRes_Success>() {
        @Override
        public AutoValue_GetLoadedQRes_Success createFromParcel(Parcel in) {
          // Only the value 1 restores true; any other int restores false.
          return new AutoValue_GetLoadedQRes_Success(
              (in.readInt() == 1),
              in.readArrayList(GetLoadedQRes.Success.class.getClassLoader()));
        }

        @Override
        public AutoValue_GetLoadedQRes_Success[] newArray(int size) {
          return new AutoValue_GetLoadedQRes_Success[size];
        }
      };

  public AutoValue_GetLoadedQRes_Success(boolean hasQuestions, ArrayList<Question> questions) {
    super(hasQuestions, questions);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.hasQuestions ? 1 : 0);
    dest.writeList(this.questions);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
