/*
 * Authentication settings layered on the shared recognizer parameters. It sets a shorter timeout,
 * a zero audio quality level and its own broadcast name, then adds security, combination, icon,
 * liveness and eyes-open options. toJsonObject extends the parent's JSON and turns the level and
 * method codes into names through native helpers. writeToParcel appends these fields after the
 * parent's, and the Parcel constructor reads them back in the same order.
 */
package com.veldenia.smma.param;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.veldenia.smma.smmaJNI;
import com.veldenia.smma.view.TransparentFrameView;

import unnamed.JsonObject;
import unnamed.MultiAuthenticator;
import unnamed.WrappedException2;

public class AuthParams extends SmmaParams<MultiAuthenticator> {
  public static final String DEFAULT_BROADCAST_NAME = "com.veldenia.smma.auth";
  /**
   * MIN and MAX are not applied anywhere in this class, so securityLevel and eyesOpenSecurityLevel
   * take whatever int is assigned.
   */
  public static final int DEFAULT_SECURITY_LEVEL = 3;
  public static final int MIN_SECURITY_LEVEL = 1;
  public static final int MAX_SECURITY_LEVEL = 5;

  public int securityLevel = DEFAULT_SECURITY_LEVEL;
  public int combinationMethod = 0;
  /**
   * The icons are written with writeValue, so they must be values a Parcel can hold, such as a
   * String, an Integer or a Parcelable.
   */
  public Object targetIcon;
  public Object altAuthIcon;
  public TransparentFrameView.FrameTransparency faceTransparency = TransparentFrameView.FrameTransparency.CLEAR;
  public int numLivenessChallengeTargets = 3;
  public boolean eyesOpenDetection = false;
  public int eyesOpenSecurityLevel = 3;

  public AuthParams(Context context) {
    super(context);
    timeoutMS = 7000;
    audioQualityLevel = 0;
    broadcastName = DEFAULT_BROADCAST_NAME;
  }

  @Override
  public JsonObject toJsonObject() throws WrappedException2 {
    JsonObject json = super.toJsonObject();
    json.put("securityLevel", smmaJNI.securityLevelToString(securityLevel));
    json.put("combinationMethod", smmaJNI.combinationMethodToString(combinationMethod));
    json.put("targetIcon", targetIcon);
    json.put("altAuthIcon", altAuthIcon);
    json.put("faceTransparency", faceTransparency.toString());
    json.put("numLivenessChallengeTargets", numLivenessChallengeTargets);
    json.put("eyesOpenDetection", eyesOpenDetection ? Boolean.TRUE : Boolean.FALSE);
    json.put("eyesOpenSecurityLevel", smmaJNI.securityLevelToString(eyesOpenSecurityLevel));
    return json;
  }

  @Override
  public void writeToParcel(Parcel out, int i) {
    super.writeToParcel(out, i);
    out.writeInt(securityLevel);
    out.writeInt(combinationMethod);
    out.writeValue(targetIcon);
    out.writeValue(altAuthIcon);
    // Stored by ordinal, so reordering the FrameTransparency constants changes the meaning of
    // parcels already written. An unknown ordinal makes the reader throw
    // ArrayIndexOutOfBoundsException.
    out.writeInt(faceTransparency.ordinal());
    out.writeInt(numLivenessChallengeTargets);
    out.writeInt(eyesOpenDetection ? 1 : 0);
    out.writeInt(eyesOpenSecurityLevel);
  }

  public AuthParams(Parcel in) {
    super(in);
    securityLevel = in.readInt();
    combinationMethod = in.readInt();
    targetIcon = in.readValue(AuthParams.class.getClassLoader());
    altAuthIcon = in.readValue(AuthParams.class.getClassLoader());
    faceTransparency = TransparentFrameView.FrameTransparency.values()[in.readInt()];
    numLivenessChallengeTargets = in.readInt();
    // Any value other than 1 reads back as false.
    eyesOpenDetection = in.readInt() == 1;
    eyesOpenSecurityLevel = in.readInt();
  }

  public static final Parcelable.Creator<AuthParams> CREATOR = new Parcelable.Creator<AuthParams>() {
    @Override
    public AuthParams createFromParcel(Parcel in) {
      return new AuthParams(in);
    }

    @Override
    public AuthParams[] newArray(int size) {
      return new AuthParams[size];
    }
  };
}
