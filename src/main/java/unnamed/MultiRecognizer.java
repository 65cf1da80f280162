/*
 * Wraps a native MultiRecognizer pointer, keeping it beside the upcast pointer handed to
 * Recognizer2. dispose frees native memory only when ownsHandle is set, and finalize calls
 * dispose.
 */
package unnamed;

import com.veldenia.smma.smmaJNI;

public class MultiRecognizer extends Recognizer2 {
  public transient long swigCPtr;

  public MultiRecognizer(long cPtr, boolean cMemoryOwn) {
    super(smmaJNI.MultiRecognizer_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  @Override
  public synchronized void dispose() {
    // The zero check makes repeated dispose calls skip the native delete, for example finalize
    // after an explicit dispose.
    if (swigCPtr != 0) {
      if (ownsHandle) {
        ownsHandle = false;
        smmaJNI.delete_MultiRecognizer(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.dispose();
  }

  public FaceRecognizerState getFaceRecognizerState() {
    return new FaceRecognizerState(smmaJNI.MultiRecognizer_getFaceRecognizerState(swigCPtr, this), false);
  }

  @Override
  public void finalize() {
    dispose();
  }

}
