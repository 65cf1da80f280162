package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SuspendContinuation3 extends ResumableContinuation {
   public Object result;
   public int label;
   public Object savedFirst;
   public Object savedSecond;
   public final CameraDeviceResult owner;

   public SuspendContinuation3(CameraDeviceResult deviceResult, Continuation2 continuation) {
      super(continuation);
      this.owner = deviceResult;
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object obj) {
      this.result = obj;
      // Sets the sign bit of label while keeping its lower bits, before resume receives this
      // continuation.
      this.label |= Integer.MIN_VALUE;
      return CameraDeviceResult.resume(this.owner, null, this);
   }
}
