/*
 * Sets the IIIllIIlIl field of a RecognizerRunnerView to View.VISIBLE when run. This lets that
 * step be handed to anything that accepts a Runnable.
 */
package unnamed;

import android.view.View;
import com.microblink.blinkid.view.recognition.RecognizerRunnerView;

public final class RecognizerViewShowRunnable implements Runnable {
    public final RecognizerRunnerView view;

    public RecognizerViewShowRunnable(RecognizerRunnerView recognizerRunnerView) {
        this.view = recognizerRunnerView;
    }

    @Override
    public final void run() {
        this.view.IIIllIIlIl.setVisibility(View.VISIBLE);
    }
}
