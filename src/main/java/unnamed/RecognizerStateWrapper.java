/*
 * Wraps a native pointer and frees the native object only when this wrapper owns it. release
 * clears the pointer, so later calls, including from finalize, do nothing.
 */
package unnamed;

import com.veldenia.smma.smmaJNI;

public class RecognizerStateWrapper {
  public transient boolean ownsHandle;
  public transient long swigCPtr;

  public RecognizerStateWrapper(long cPtr, boolean cMemoryOwn) {
    ownsHandle = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public synchronized void release() {
    if (swigCPtr != 0) {
      if (ownsHandle){
        ownsHandle = false;
        smmaJNI.delete_RecognizerState(swigCPtr);
      }

      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    release();
  }
}
