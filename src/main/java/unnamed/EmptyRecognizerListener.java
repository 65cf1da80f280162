/*
 * Bundle callback whose handler ignores the recognizer bundle it receives, so delivering a bundle
 * has no effect.
 */
package unnamed;

import com.microblink.blinkid.entities.recognizers.RecognizerBundle;

public final class EmptyRecognizerListener implements BundleCallback {

    @Override
    public final void onBundleReady(RecognizerBundle recognizerBundle) {
        // do nothing
    }
}
