/*
 * Wraps a native FaceRecognizerState handle, giving the base class the upcast pointer.
 */
package unnamed;

import com.veldenia.smma.smmaJNI;

public class FaceRecognizerState extends RecognizerStateWrapper {
	public transient long swigCPtr;

	public FaceRecognizerState(long cPtr, boolean cMemoryOwn) {
		super(smmaJNI.FaceRecognizerState_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	@Override
	public void finalize() {
		release();
	}

	@Override
	public synchronized void release() {
		// Zeroing swigCPtr makes later release calls, including the one from finalize, skip the
		// delete.
		if (swigCPtr != 0) {
			if (ownsHandle) {
				ownsHandle = false;
				smmaJNI.delete_FaceRecognizerState(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.release();
	}

}
