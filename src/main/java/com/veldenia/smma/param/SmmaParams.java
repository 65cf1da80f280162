/*
 * Base parameter set shared by the enroll and authenticate flows. Building from a Context loads
 * the native smma library once. initialize then points the enrollment store and auth state at
 * files in a private directory, lists the model assets, derives the modes bitmask from which model
 * files exist, and creates a keystore-wrapped AES encryptor. The same fields can be rendered to
 * JSON, with the passphrase masked in toString, or written to a Parcel, whose constructor must
 * read every field in the order it was written.
 */
package com.veldenia.smma.param;

import android.content.Context;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import com.veldenia.encryptor.Encryptor;
import com.veldenia.encryptor.KeystoreWrappedAesEncryptor;
import com.veldenia.smma.enrollment.EnrollmentStore;
import com.veldenia.smma.enrollment.FileEnrollmentStore;
import com.veldenia.smma.smmaJNI;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import unnamed.AssetUtils;
import unnamed.JsonArray;
import unnamed.JsonObject;
import unnamed.MultiRecognizer;
import unnamed.NativeLoader;
import unnamed.WrappedException2;

public abstract class SmmaParams<T extends MultiRecognizer> implements Parcelable {
  public static final String FIELD_NAME = SmmaParams.class.getSimpleName();

  public String[] modelAssets;
  public EnrollmentStore enrollmentStore;
  public File authStatePath;
  public File logDir = new File("");
  /**
   * Bitmask in which 1 is voice and 2 is face, so the default 3 means both; initialize recomputes
   * it from the model assets.
   */
  public int modes = 3;
  public int timeoutMS;
  public int silenceTimeoutMS;
  public boolean useHardwareAcceleration = false;
  public int livenessType = 0;
  public int livenessSecurityLevel = 3;
  public String passphrase;
  public String phrase;
  public Encryptor encryptor;
  public int audioQualityLevel;
  public Map<String, String> metadata;
  public String broadcastName;

  public SmmaParams() {
  }

  // mode 2 is face, mode 1 is voice, anything else the combiner
  public String findModelPath(int mode) {
    String prefix;
    if (mode == 2) {
      prefix = "face-";
    } else if (mode == 1) {
      prefix = "voice-";
    } else {
      prefix = "combiner";
    }

    // The first asset whose file name starts with the prefix wins, so a name like face-a.bin
    // matches mode 2. modelAssets must not be null here.
    for (String path : this.modelAssets) {
      if (new File(path).getName().startsWith(prefix)) {
        return path;
      }
    }

    return null;
  }

  public void loadNativeLibrary(Context context) {
    // The NativeLoader.isInitialized check makes repeated constructions skip loading.
    // Initialization runs after whichever load succeeds.
    if (!NativeLoader.isInitialized) {
      try {
        System.loadLibrary("smma");
        NativeLoader.initialize(context);
      } catch (UnsatisfiedLinkError e) {
        // Fall back to a copy in the app's private libs dir; rethrow if there is none
        File libDir = context.getDir("libs", Context.MODE_PRIVATE);
        File libFile = new File(libDir, "libsmma.so");
        if (libFile.exists()) {
          System.load(libFile.toString());
          NativeLoader.initialize(context);
        } else {
          throw e;
        }
      }
    }
  }

  public void initialize(Context context, File dir) {
    // Clears any passphrase, so a passphrase has to be set after initialize.
    passphrase = null;
    enrollmentStore = new FileEnrollmentStore(new File(dir, "enrollments"));
    authStatePath = new File(dir, "auth_state");

    try {
      this.modelAssets = AssetUtils.listAssets(context, "smma/model");
    } catch (IOException e) {
      // modelAssets is left unchanged
    }

    // Starting from 0, each mode whose model is found adds its bit. With face and voice models
    // modes becomes 3, and with only a voice model it becomes 1. Combiner models never add a bit.
    this.modes = 0;
    for (int mode : new int[]{2, 1}) {
      if (this.findModelPath(mode) != null) {
        this.modes |= mode;
      }
    }

    File trulySecureDir = context.getDir("trulysecure", Context.MODE_PRIVATE);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      encryptor = new KeystoreWrappedAesEncryptor("enrollments", trulySecureDir);
    } else {
      encryptor = new KeystoreWrappedAesEncryptor("enrollments", trulySecureDir);
    }
  }

  public JsonObject toJsonObject() throws WrappedException2 {
    JsonObject json = new JsonObject();
    String[] assets = this.modelAssets;
    JsonArray assetsJson = new JsonArray();
    for (int i = 0; i < assets.length; i++) {
      assetsJson.put(i, assets[i]);
    }
    json.put("modelAssets", assetsJson);
    json.put("enrollmentStore", enrollmentStore.toString());
    json.put("authStatePath", authStatePath.toString());
    json.put("logDir", logDir.toString());
    json.put("modes", smmaJNI.modeToString(modes));
    json.put("timeoutMS", timeoutMS);
    json.put("silenceTimeoutMS", silenceTimeoutMS);
    json.put("useHardwareAcceleration", useHardwareAcceleration ? Boolean.TRUE : Boolean.FALSE);
    json.put("livenessType", smmaJNI.livenessTypeToString(livenessType));
    json.put("livenessSecurityLevel", smmaJNI.securityLevelToString(livenessSecurityLevel));
    json.put("audioQualityLevel", audioQualityLevel);
    // The passphrase goes into this JSON unmasked; toString replaces it afterwards.
    json.put("passphrase", passphrase);
    json.put("broadcastName", broadcastName);
    if (metadata != null) {
      JsonObject metadataJson = new JsonObject();
      for (Map.Entry<String, String> entry : metadata.entrySet()) {
        metadataJson.put(entry.getKey(), entry.getValue());
      }
      json.put("metadata", metadataJson);
    }
    return json;
  }

  public boolean hasMode(int mode) {
    // True only when every bit of mode is set, so hasMode(3) needs both face and voice, and
    // hasMode(0) is always true.
    return (this.modes&mode) == mode;
  }

  public String toString() {
    try {
      JsonObject json = toJsonObject();
      if (passphrase != null) {
        json.put("passphrase", "****");
      }
      return json.toString();
    } catch (WrappedException2 e) {
      return e.toString();
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeStringArray(modelAssets);
    out.writeParcelable(enrollmentStore, flags);
    out.writeString(authStatePath.toString());
    out.writeString(logDir.toString());
    out.writeInt(modes);
    out.writeInt(timeoutMS);
    out.writeInt(silenceTimeoutMS);
    out.writeInt(useHardwareAcceleration ? 1 : 0);
    out.writeInt(livenessType);
    out.writeInt(livenessSecurityLevel);
    out.writeInt(audioQualityLevel);
    out.writeString(passphrase);
    // writeValue tags the map's type, and the Parcel constructor casts it back to Map<String,
    // String> without checking the entries.
    out.writeValue(metadata);
    out.writeString(broadcastName);
    out.writeParcelable(encryptor, flags);
  }
  
  public SmmaParams(Context context) {
    // Calls the overridable initialize, so a subclass override runs before that subclass's own
    // field initializers.
    loadNativeLibrary(context);
    File trulySecureDir = context.getDir("trulysecure", Context.MODE_PRIVATE);
    initialize(context, trulySecureDir);
  }

  public SmmaParams(Parcel in) {
    // Uses the runtime subclass's class loader to rebuild the nested Parcelables.
    ClassLoader loader = this.getClass().getClassLoader();
    modelAssets = in.createStringArray();
    enrollmentStore = in.readParcelable(loader);
    authStatePath = new File(in.readString());
    logDir = new File(in.readString());
    modes = in.readInt();
    timeoutMS = in.readInt();
    silenceTimeoutMS = in.readInt();
    useHardwareAcceleration = in.readInt() == 1;
    livenessType = in.readInt();
    livenessSecurityLevel = in.readInt();
    audioQualityLevel = in.readInt();
    passphrase = in.readString();
    metadata = (Map<String, String>) in.readValue(loader);
    broadcastName = in.readString();
    encryptor = in.readParcelable(loader);
  }
}
