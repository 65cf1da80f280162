/*
 * initialize first rejects armeabi-v7a devices whose CPU features lack NEON. It then hands the app
 * cache directory and the AssetManager to smmaJNI and sets isInitialized. Both static fields are
 * shared across the whole process. isInitialized stays false when any step throws.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;

import com.veldenia.smma.smmaJNI;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/** Prepares the smma native library for use. */
public class NativeLoader {
  public static boolean isInitialized = false;
  public static AssetManager assetManager = null;

  public static void checkNeonSupport() {
    // Refuse armeabi-v7a CPUs whose features do not list NEON.
    if (Build.CPU_ABI.equals("armeabi-v7a")) {
      String neonSupport = "";

      File cpuInfoFile = new File("/proc/cpuinfo");
      if (cpuInfoFile.exists()) {
        BufferedReader reader = null;
        try {
          reader = new BufferedReader(new FileReader(cpuInfoFile));
          String line;
          while ((line = reader.readLine()) != null) {
            // Only the first line that starts with "Features" and contains a colon is used, taking
            // the text after its first colon.
            if (line.indexOf("Features") == 0 && line.contains(":")) {
              String[] features = line.split(":");
              neonSupport = features[1];
              break;
            }
          }
        } catch (IOException e) {
          // When reading fails, neonSupport keeps whatever was read so far, possibly empty, and
          // the check below decides.
          e.printStackTrace();
        } finally {
          try {
            if (reader != null) {
              reader.close();
            }
          } catch (IOException e) {
          }
        }
      }

      // For example, " half thumb neon vfpv3" trims and splits into half, thumb, neon and vfpv3,
      // which passes. A missing file leaves "", which splits to [""] and throws.
      List<String> features = Arrays.asList(neonSupport.trim().split(" "));
      if (!features.contains("neon")) {
        throw new RuntimeException("Unsupported CPU (ARM without NEON)");
      }
    }
  }

  public static void initialize(Context context) {
    try {
      checkNeonSupport();

      smmaJNI.overrideTempDir(context.getCacheDir().toString());

      assetManager = context.getAssets();
      smmaJNI.saveAssetManager(assetManager);

      // Set only after the NEON check and both JNI calls have succeeded.
      isInitialized = true;
    } catch (UnsatisfiedLinkError e) {
      // The error only propagates on an Android runtime.
      if (System.getProperty("java.vendor.url").equals("http://www.android.com")) {
        throw e;
      }
    }
  }
}
