/*
 * Wraps a pointer to a native object received through JNI. On finalization it deletes the native
 * object only when this wrapper owns that memory.
 */
package unnamed;

import com.veldenia.smma.smmaJNI;

/**
 * 来自 smma 包下的类
 */
public class FaceLivenessChallengeStateHolder {

    public transient long swigCPtr;
    public transient boolean swigMemOwn;

    public FaceLivenessChallengeStateHolder(long cPtr, boolean memoryOwn) {
        swigMemOwn = memoryOwn;
        swigCPtr = cPtr;
    }

    @Override
    public void finalize() {
        // Both the ownership flag and the pointer are cleared under the lock, so a second call
        // finds 0 and never deletes twice.
        synchronized (this) {
            if (swigCPtr != 0) {
                if (swigMemOwn) {
                    swigMemOwn = false;
                    smmaJNI.delete_FaceLivenessChallengeState(swigCPtr);
                }

                swigCPtr = 0;
            }
        }
    }

}
