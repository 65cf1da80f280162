/*
 * Holds the suspended state of a CameraDeviceResult.resume call: the resumed result, the state
 * label and two saved values; on resumption it stores the result and re-enters resume with itself.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation3 extends ContinuationImpl {
   public Object result;
   public int label;
   public Object savedFirst;
   public Object savedSecond;
   public final CameraDeviceResult owner;

   public SuspendContinuation3(CameraDeviceResult deviceResult, Continuation continuation) {
      super((Continuation) continuation);
      this.owner = deviceResult;
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object obj) {
      this.result = obj;
      // Sets the top bit while keeping the lower state bits intact before re-entering resume.
      this.label |= Integer.MIN_VALUE;
      return CameraDeviceResult.resume(this.owner, null, this);
   }
}
