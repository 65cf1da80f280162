/*
 * Wraps a native ImageDescriptor through JNI, keeping its own pointer and ownership flag next to
 * the base class's upcast pointer. delete frees the native object at most once, then lets the base
 * class release its own part.
 */
package unnamed;

import com.veldenia.smma.smmaJNI;

public class ImageDescriptor extends DescriptorBase {
  public transient long swigCPtr;
  public transient boolean swigCMemOwnDerived;

  public ImageDescriptor(long cPtr, boolean cMemoryOwn) {
    // The base class always gets the upcast pointer with ownership true, whatever cMemoryOwn says.
    super(smmaJNI.ImageDescriptor_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwnDerived) {
        // Clearing the flag and then zeroing swigCPtr makes later delete calls, including the one
        // from finalize, skip the native free here.
        swigCMemOwnDerived = false;
        smmaJNI.delete_ImageDescriptor(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public void finalize() {
    delete();
  }

  public ImageDescriptor() {
    this(smmaJNI.new_ImageDescriptor__SWIG_0(), true);
  }

}
