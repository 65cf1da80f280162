/*
 * Wraps a native recognizer pointer. dispose, which finalize also runs, deletes it natively only
 * when this object owns it. It then zeroes the pointer, so later calls do nothing.
 */
package unnamed;

import com.veldenia.smma.smmaJNI;

public class Recognizer2 {
	public transient long swigCPtr;
	public transient boolean ownsHandle;
	public Recognizer2(long cPtr, boolean _ownsHandle) {
		ownsHandle = _ownsHandle;
		swigCPtr = cPtr;
	}
	@Override
	public void finalize() {
		dispose();
	}
	public synchronized void dispose() {
		if (swigCPtr != 0) {
			if (ownsHandle) {
				ownsHandle = false;
				smmaJNI.delete_Recognizer(swigCPtr);
			}
			swigCPtr = 0;
		}
	}
}
