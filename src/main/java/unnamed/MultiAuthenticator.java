/*
 * Java wrapper over a native MultiAuthenticator created through smmaJNI; the pointer is upcast for
 * the MultiRecognizer base and kept for calls such as load.
 */
package unnamed;

import com.veldenia.smma.smmaJNI;

public class MultiAuthenticator extends MultiRecognizer {
  public transient long swigCPtr;

  public MultiAuthenticator() {
    this(smmaJNI.new_MultiAuthenticator());
  }

  private MultiAuthenticator(long cPtr) {
    super(smmaJNI.MultiAuthenticator_SWIGUpcast(cPtr), true);
    this.swigCPtr = cPtr;
  }

  @Override
  public synchronized void dispose() {
    // dispose is synchronized and zeroes the pointer, so repeated calls, including the one from
    // finalize, delete the native object at most once, and only when this wrapper owns it.
    if (this.swigCPtr != 0L) {
      if (this.ownsHandle) {
        this.ownsHandle = false;
        smmaJNI.delete_MultiAuthenticator(this.swigCPtr);
      }

      this.swigCPtr = 0L;
    }

    super.dispose();
  }

  public void load(String[] lang_hint, byte[] data) {
    smmaJNI.MultiAuthenticator_load__SWIG_1(this.swigCPtr, this, lang_hint, data);
  }

  @Override
  public void finalize() {
    this.dispose();
  }
}
