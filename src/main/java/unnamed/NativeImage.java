package unnamed;

import com.veldenia.smma.smmaJNI;

/**
 * Wrapper of the native smma ImageContainer: frame data plus the descriptor giving its size.
 */
public class NativeImage extends ImageContainer {
  public transient long swigCPtr;
  public transient boolean swigCMemOwnDerived;

  public NativeImage(long cPtr, boolean cMemoryOwn) {
    // The base class gets the upcast pointer and always owns it.
    super(smmaJNI.ImageContainer_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwnDerived) {
        swigCMemOwnDerived = false;
        smmaJNI.delete_ImageContainer(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public ImageDescriptor getDescriptor() {
    long cPtr = smmaJNI.ImageContainer_getImageDescriptor(swigCPtr, this);
    return (cPtr == 0) ? null : new ImageDescriptor(cPtr, true);
  }
}
