/*
 * Holds a pointer to a native DataDescriptor. When the wrapper owns the memory, delete frees it
 * once, whether delete is called directly or from finalize.
 */
package unnamed;

import com.veldenia.smma.smmaJNI;

/**
 * Wrapper of the native smma DataDescriptor, the base of ImageDescriptor.
 */
public class DescriptorBase {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public DescriptorBase(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * The method is synchronized and zeroes the pointer, so a second call does nothing. A wrapper
   * that does not own the memory only forgets the pointer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        smmaJNI.delete_DataDescriptor(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public DescriptorBase() {
    this(smmaJNI.new_DataDescriptor__SWIG_0(), true);
  }
}
