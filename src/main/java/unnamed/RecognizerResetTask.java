/*
 * Timer task that, when run, sets a boolean field on the wrapped recognizer to true and clears one
 * of its reference fields.
 */
package unnamed;

import com.microblink.blinkid.recognition.NativeRecognizerWrapper;

import java.util.TimerTask;

public final class RecognizerResetTask extends TimerTask {
  public final NativeRecognizerWrapper recognizer;
  
  public RecognizerResetTask(NativeRecognizerWrapper recognizerWrapper) {
    recognizer = recognizerWrapper;
  }

  @Override
  public final void run() {
    recognizer.IlIllIlIIl = true;
    recognizer.IllIIIllII = null;
  }
}
