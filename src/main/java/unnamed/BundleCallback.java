package unnamed;

import com.microblink.blinkid.entities.recognizers.RecognizerBundle;

/**
 * A callback with a single method that receives a recognizer bundle
 */
public interface BundleCallback {

    /**
     * Called with the recognizer bundle
     * @param bundle the recognizer bundle
     */
    void onBundleReady(RecognizerBundle bundle);

}
