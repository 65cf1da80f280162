/*
 * Runnable that captures a wrapper, a recognizer bundle and a listener, so that the static
 * NativeRecognizerWrapper.h call can run later with those three values on whatever thread executes
 * the task.
 */
package unnamed;

import com.microblink.blinkid.entities.recognizers.RecognizerBundle;
import com.microblink.blinkid.recognition.NativeRecognizerWrapper;

public final class RecognizerTask implements Runnable {
    public final NativeRecognizerWrapper wrapper;
    public final RecognizerBundle bundle;
    public final NativeRecognizerWrapper.h listener;

    public RecognizerTask(NativeRecognizerWrapper wrapper, RecognizerBundle bundle, NativeRecognizerWrapper.h listener) {
        this.wrapper = wrapper;
        this.bundle = bundle;
        this.listener = listener;
    }

    @Override
    public final void run() {
        NativeRecognizerWrapper.h(this.wrapper, this.bundle, this.listener);
    }
}
