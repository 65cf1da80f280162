/*
 * Enrollment settings built on the shared recognizer parameters, with longer timeouts, a higher
 * audio quality level and a user id. It places a media store file next to the enrollment store. It
 * appends userId, enabled and the media store to the parent's parcel data in a fixed order.
 */
package com.veldenia.smma.param;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.veldenia.smma.enrollment.EnrollmentStore;
import com.veldenia.smma.enrollment.FileEnrollmentStore;

import java.io.File;

import unnamed.JsonObject;
import unnamed.MultiRecognizer;
import unnamed.WrappedException2;

public class EnrollParams extends SmmaParams<MultiRecognizer> {
  public static final String DEFAULT_BROADCAST_NAME = "com.veldenia.smma.enroll";

  public String userId;
  /**
   * Must keep no initializer. The parent's Context constructor calls the overridden initialize,
   * which assigns this field before this class's field initializers run, so an initializer would
   * overwrite that value.
   */
  public EnrollmentStore mediaStore;
  public boolean enabled = false;

  public EnrollParams(Context context) {
    super(context);
    timeoutMS = 30000;
    silenceTimeoutMS = 10000;
    audioQualityLevel = 3;
    broadcastName = DEFAULT_BROADCAST_NAME;
  }

  @Override
  public void initialize(Context context, File dir) {
    super.initialize(context, dir);
    mediaStore = new FileEnrollmentStore(new File(dir, "enroll_media"));
  }

  @Override
  public JsonObject toJsonObject() throws WrappedException2 {
    JsonObject json = super.toJsonObject();
    json.put("userId", userId);
    json.put("mediaStore", mediaStore.toString());
    return json;
  }

  @Override
  public void writeToParcel(Parcel out, int i) {
    super.writeToParcel(out, i);
    out.writeString(userId);
    out.writeInt(enabled ? 1 : 0);
    // writeParcelable records the concrete class name, so readParcelable can rebuild either store
    // type.
    out.writeParcelable(mediaStore, i);
  }

  public EnrollParams(Parcel in) {
    super(in);
    ClassLoader loader = EnrollParams.class.getClassLoader();
    userId = in.readString();
    enabled = in.readInt() == 1;
    mediaStore = in.readParcelable(loader);
  }

  public static final Parcelable.Creator<EnrollParams> CREATOR = new Parcelable.Creator<EnrollParams>() {
    @Override
    public EnrollParams createFromParcel(Parcel in) {
      return new EnrollParams(in);
    }

    @Override
    public EnrollParams[] newArray(int size) {
      return new EnrollParams[size];
    }
  };
}
