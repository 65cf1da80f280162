/*
 * Callback bound to one blocked thread and an optional event loop. On cancellation it unparks the
 * blocked thread so that thread can wake up and see the change.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class ThreadBlockingCoroutine<T> extends BaseCallback<T> {
   @NotNull
   public final Thread blockedThread;
   @Nullable
   public final TransactionState eventLoop;

   public ThreadBlockingCoroutine(@NotNull CoroutineContextNode context, @NotNull Thread blockedThread, @Nullable TransactionState eventLoop) {
      super(context, true, true);
      this.blockedThread = blockedThread;
      this.eventLoop = eventLoop;
   }

   @Override
   public boolean supportsSelfDispatch() {
      return true;
   }

   @Override
   public void onCancellation(@Nullable Object cause) {
      // The unpark is skipped when cancellation runs on the blocked thread itself, since that
      // thread is already running.
      if (!Intrinsics.areEqual(Thread.currentThread(), this.blockedThread)) {
         LockSupport.unpark(this.blockedThread);
      }

   }
}
