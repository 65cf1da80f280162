/*
 * Concrete final form of CMMError that adds Parcelable support; writeToParcel and CREATOR must
 * write and read the same fields in the same order.
 */
package ar.bramevan.communication;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import ar.bramevan.util.UIMessage;

import unnamed.MacroUtils;

public final class AutoValue_CMMError extends $AutoValue_CMMError {

  public AutoValue_CMMError(
      MacroUtils.Severity severity,
      String serviceName,
      UIMessage message,
      UIMessage detail,
      String sourceCode,
      String cmmCode,
      @Nullable String kind) {
    super(severity, serviceName, message, detail, sourceCode, cmmCode, kind);
  }

  public static final Parcelable.Creator<AutoValue_CMMError> CREATOR
      = new Parcelable.Creator<AutoValue_CMMError>() {
      @Override
      public AutoValue_CMMError createFromParcel(Parcel in) {
        // severity travels as its enum name and is restored with Enum.valueOf, so a name that
        // MacroUtils.Severity does not contain throws.
        return new AutoValue_CMMError(
            Enum.valueOf(MacroUtils.Severity.class, in.readString()),
            in.readString(),
            in.<UIMessage>readParcelable(CMMError.class.getClassLoader()),
            in.<UIMessage>readParcelable(CMMError.class.getClassLoader()),
            in.readString(),
            in.readString(),
            in.readInt() == 0 ? in.readString() : null);
      }
      @Override
      public AutoValue_CMMError[] newArray(int size) {
        return new AutoValue_CMMError[size];
      }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(severity.name());
    dest.writeString(serviceName);
    dest.writeParcelable(this.message, flags);
    dest.writeParcelable(this.detail, flags);
    dest.writeString(sourceCode);
    dest.writeString(cmmCode);
    // A leading int flags kind: 1 means null and nothing follows, while 0 means the string
    // follows; createFromParcel reads kind only when it sees 0.
    if (kind == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(kind);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
