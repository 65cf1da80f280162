/*
 * Java handle to a native voice recognizer state; the constructor passes the upcast pointer to the
 * parent wrapper and keeps the raw pointer for release.
 */
package unnamed;

import com.veldenia.smma.smmaJNI;

public class SmmaVoiceRecognizerState extends RecognizerStateWrapper {
  public transient long swigCPtr;

  public SmmaVoiceRecognizerState(long cPtr, boolean cMemoryOwn) {
    super(smmaJNI.VoiceRecognizerState_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  @Override
  public synchronized void release() {
    if (swigCPtr != 0) {
      if (ownsHandle) {
        // The ownership flag is cleared before deleting, so a repeated release cannot delete the
        // native object twice.
        ownsHandle = false;
        smmaJNI.delete_VoiceRecognizerState(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.release();
  }

  @Override
  public void finalize() {
    // Release is also run on garbage collection, so a handle that was never released still frees
    // its native object if it owns it.
    release();
  }
}
