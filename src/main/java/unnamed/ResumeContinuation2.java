package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ResumeContinuation2 extends ResumableContinuation {
    public Object result;
    public int label;
    public Object savedFirst;
    public Object savedSecond;
    public final CameraSelection owner;

    public ResumeContinuation2(CameraSelection cameraSelection, Continuation2 continuation2) {
        super(continuation2);
        this.owner = cameraSelection;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Keeps the value this step resumed with, for select() to read.
        this.result = obj;
        // Sets the sign bit of label, keeping the lower bits, before re-entering select() with
        // this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return CameraSelection.select(this.owner, null, this);
    }
}
