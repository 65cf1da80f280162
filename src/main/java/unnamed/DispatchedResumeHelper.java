/*
 * Resumes a coroutine continuation with a result while honouring its dispatcher and its job's
 * cancellation. A DispatchedContinuation2 takes one of three paths. It may have its state stored
 * and be handed to its dispatcher, or be queued on the thread's active unconfined loop. Otherwise
 * it is resumed right away on the current thread, inside a use-count bracket of that loop. Any
 * other continuation is resumed directly. The immediate path first checks the job in the context
 * and, when it is no longer active, resumes with the cancellation exception instead of the result.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.jvm.JvmField;

import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class DispatchedResumeHelper {

   @NotNull
   public static final TypeParameterName UNDEFINED = new TypeParameterName("UNDEFINED");
   @JvmField @NotNull
   public static final TypeParameterName REUSABLE_CLAIMED = new TypeParameterName("REUSABLE_CLAIMED");

   @InternalCoroutinesApi
   public static final <T> void resumeCancellable(@NotNull Continuation<? super T> continuation,
                                                  @NotNull Object result, @Nullable Function1<? super Throwable, Unit> onCancellation) {
      if (continuation instanceof DispatchedContinuation2) {
         DispatchedContinuation2 dispatchedContinuation = (DispatchedContinuation2) continuation;
         Object state = CoroutineUtils.createState(result, onCancellation);
         if (dispatchedContinuation.dispatcher.isDispatchNeeded(dispatchedContinuation.getContext())) {
            // State and resumeMode are written before dispatch, because the dispatcher may run the
            // continuation right away, even on another thread.
            dispatchedContinuation._state = state;
            dispatchedContinuation.resumeMode = 1;
            dispatchedContinuation.dispatcher.dispatch(dispatchedContinuation.getContext(), dispatchedContinuation);
         } else {
            TransactionState eventLoop = ThreadTransactionHolder.INSTANCE.current();
            // With an unconfined loop already running on this thread, the continuation is queued
            // on it instead of being resumed inline.
            if (eventLoop.isUnconfinedLoopActive()) {
               dispatchedContinuation._state = state;
               dispatchedContinuation.resumeMode = 1;
               eventLoop.dispatchUnconfined(dispatchedContinuation);
            } else {
               // Paired with decrementUseCount in the finally below, so the count is restored even
               // when resuming throws.
               eventLoop.incrementUseCount(true);

               try {
                  boolean cancelled = false;
                  ChildHandle job = (ChildHandle) dispatchedContinuation.getContext().get(ChildHandle.Key);
                  if (job != null && !job.isActive()) {
                     cancelled = true;
                     CancellationException cause = job.getCancellationException();
                     // If the state carries a cancellation handler, it runs with the job's
                     // cancellation exception before the continuation is resumed with that
                     // exception as a failure.
                     if (state instanceof CompletedWithCancellation) {
                        ((CompletedWithCancellation) state).onCancellation.invoke(cause);
                     }

                     dispatchedContinuation.resumeWith(CoroutineUtils.failure(cause));
                  }

                  if (!cancelled) {
                     Continuation innerContinuation = dispatchedContinuation.continuation;
                     Object countOrElement = dispatchedContinuation.countOrElement;
                     CoroutineContext context = innerContinuation.getContext();
                     // Installs the continuation's thread-context elements for the duration of the
                     // resume and keeps the old value for restoring.
                     Object oldValue = ThreadContextKt.updateThreadContext(context, countOrElement);
                     ThreadContextContinuation undispatchedCompletion = oldValue != ThreadContextKt.NO_THREAD_ELEMENTS ? CoroutineContextKt.prepareThreadStateRecovery(innerContinuation, context, oldValue) : null;

                     try {
                        dispatchedContinuation.continuation.resumeWith(result);
                     } finally {
                        // Restores the old thread context unless the recovery object reports that
                        // it should be kept. With no recovery object, the context is always
                        // restored.
                        if (undispatchedCompletion == null || undispatchedCompletion.clearRecoverState()) {
                           ThreadContextKt.restoreThreadContext(context, oldValue);
                        }

                     }
                  }

                  // Drains tasks queued on the unconfined loop during the resume, until
                  // processUnconfinedQueue returns false.
                  while(eventLoop.processUnconfinedQueue()) {
                  }
               } catch (Throwable e) {
                  // Any throwable from the resume or the drain goes to handleException instead of
                  // escaping to the caller.
                  dispatchedContinuation.handleException(e, null);
               } finally {
                  eventLoop.decrementUseCount(true);
               }
            }
         }
      } else {
         continuation.resumeWith(result);
      }
   }

   // the defaults variant always resumes without a cancellation handler
   public static void resumeCancellableWithDefaults(Continuation cont, Object result, Function1 onCancellation, int flags) {
      resumeCancellable(cont, result, null);
   }
}
