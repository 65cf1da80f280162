package unnamed;

import com.veldenia.smma.smmaJNI;

/**
 * Wrapper of the native smma DataContainer: a block of frame data; its bytes are read with
 * smmaJNI.DataContainer_getData.
 */
public class ImageContainer {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public ImageContainer(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        smmaJNI.delete_DataContainer(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
