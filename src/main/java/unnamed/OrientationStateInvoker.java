/*
 * Kotlin one-argument function that, for each OrientationState it receives, queues a
 * ClearCacheAction built from itself and that state on the owner's executor, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OrientationStateInvoker extends Lambda implements Function1 {
   public final CameraDeviceViewModel owner;

   public OrientationStateInvoker(CameraDeviceViewModel owner) {
      super(1);
      this.owner = owner;
   }

   @Override
   public Object invoke(Object orientationState) {
      OrientationState state = (OrientationState)orientationState;
      this.owner.executor.execute(new TaskExecutor.Task<>(true, new ClearCacheAction(this, state)));
      return Unit.INSTANCE;
   }
}
