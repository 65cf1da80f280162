/*
 * Continuation object holding the state of a suspended CameraSelection.select call: the last
 * result, a label and two saved values.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public Object savedFirst;
    public Object savedSecond;
    public final CameraSelection owner;

    public ResumeContinuation2(CameraSelection cameraSelection, Continuation continuation2) {
        super((Continuation) continuation2);
        this.owner = cameraSelection;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits, then re-enters select with a
        // null second argument and this continuation.
        this.label |= Integer.MIN_VALUE;
        return CameraSelection.select(this.owner, null, this);
    }
}
