package unnamed;

import com.veldenia.smma.smmaJNI;

/**
 * Wrapper of the native smma TOFContainer: a time-of-flight frame whose preview image is read with
 * smmaJNI.TOFContainer_getPreview.
 */
public class NativeTofContainer extends NativeImage {
  public transient long swigCPtr;
  public transient boolean swigCMemOwnTof;

  public NativeTofContainer(long cPtr, boolean cMemoryOwn) {
    super(cPtr, false);
    swigCMemOwnTof = cMemoryOwn;
    swigCPtr = cPtr;
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwnTof) {
        swigCMemOwnTof = false;
        smmaJNI.delete_TOFContainer(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
}
