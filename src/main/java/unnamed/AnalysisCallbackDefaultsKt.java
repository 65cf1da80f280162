/*
 * Static default bodies for a face-analysis callback. The error and data hooks do nothing, and
 * analysis hands its result on to onAnalysisResult.
 */
package unnamed;

import android.os.Bundle;

import com.qualevik.sdk.face.DaonFace;
import com.qualevik.sdk.face.Result;
import com.qualevik.sdk.face.YUV;

// Default method bodies of DaonFace.AnalysisCallback.
public final class AnalysisCallbackDefaultsKt {

   public static void $default$onAnalysisError(DaonFace.AnalysisCallback callback, String message) {
   }

   public static void $default$onAnalysisData(DaonFace.AnalysisCallback callback, Bundle data) {
   }

   public static void $default$analysis(DaonFace.AnalysisCallback callback, Result result, YUV yuv) {
      // The arguments are passed in the reverse order from the one they arrive in: the image comes
      // first, then the result.
      callback.onAnalysisResult(yuv, result);
   }
}
