/*
 * Handles cancellation of a child continuation when its parent job is cancelled. For a reusable
 * child, it tries to store the cause in the dispatched delegate's shared state field, so the
 * cancellation is delivered later. If that state is neither claimed nor a stored cause, it clears
 * the field to null and cancels the child right away. A child that is not reusable is cancelled
 * and detached at once.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ChildCancelHandler extends BaseState {
   @JvmField
   @NotNull
   public final ReusableCancellableContinuation<?> child;

   public ChildCancelHandler(@NotNull ReusableCancellableContinuation<?> child) {
      this.child = child;
   }

   @Override
   public Object invoke(Object cause) {
      this.handleError((Throwable)cause);
      return Unit.INSTANCE;
   }

   @Override
   public void handleError(@Nullable Throwable cause) {
      ReusableCancellableContinuation child = this.child;
      // The cause comes from the job returned by getJob, not from the argument that was passed in.
      Throwable cancellationCause = child.getCancellationCause(this.getJob());
      boolean postponed = false;
      if(child.isReusable()) {
         DispatchedContinuation dispatched = (DispatchedContinuation)child.delegate;

         // A reusable continuation keeps the cause for later instead of being cancelled now
         while(true) {
            // The loop re-reads the field after each failed compareAndSet, because another thread
            // may change it between the read and the write.
            Object state = dispatched._reusableCancellableContinuation;
            if(Intrinsics.areEqual(state, DispatchedResumeHelper.REUSABLE_CLAIMED)) {
               AtomicReferenceFieldUpdater updater = DispatchedContinuation._reusableCancellableContinuation$FU;
               Object claimed = DispatchedResumeHelper.REUSABLE_CLAIMED;
               if(updater.compareAndSet(dispatched, claimed, cancellationCause)) {
                  postponed = true;
                  break;
               }
               continue;
            } else if(state instanceof Throwable) {
               postponed = true;
               break;
            }

            // Once the field is set to null, postponed stays false and the child is cancelled
            // below.
            if(DispatchedContinuation._reusableCancellableContinuation$FU.compareAndSet(dispatched, state, (Object)null)) {
               break;
            }
         }
      }

      if(!postponed) {
         child.cancel(cancellationCause);
         child.detachChild();
      }

   }
}
