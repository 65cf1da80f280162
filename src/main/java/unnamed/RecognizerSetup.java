/*
 * Chooses the recognizer listener once, stores it in a static holder, and passes each bundle to
 * it.
 */
package unnamed;

import android.content.Context;

import com.microblink.blinkid.entities.recognizers.RecognizerBundle;
import com.microblink.blinkid.recognition.Right;
import com.microblink.blinkid.recognition.RightsManager;
import com.microblink.blinkid.settings.NativeLibraryInfo;

public class RecognizerSetup {
    public void startRecognition(Context context, RecognizerBundle bundle) {
        // The choice is made only on the first call, with that caller's context; later calls reuse
        // the stored listener whatever context they pass.
        if (RecognizerListenerHolder.listener == null) {
            // The launcher is used only when protection is enabled and the image-upload right is
            // granted; otherwise bundles go to an empty listener.
            if (NativeLibraryInfo.isProtectionEnabled() && RightsManager.c(Right.ALLOW_IMAGE_UPLOAD)) {
                RecognizerListenerHolder.listener = new RecognizerBundleLauncher(context);
            } else {
                RecognizerListenerHolder.listener = new EmptyRecognizerListener();
            }
        }
        RecognizerListenerHolder.listener.onBundleReady(bundle);
    }
}
