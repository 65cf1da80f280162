/*
 * Interface extending Kotlin's Continuation with extra resume entry points, some of which pass a
 * cancellation callback or a TaskDispatcher. Only signatures are declared here.
 */
package unnamed;

import kotlinx.coroutines.ExperimentalCoroutinesApi;
import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface ResumableContinuation2<T> extends Continuation<T> {

   @InternalCoroutinesApi
   @Nullable
   Object tryResumeWithValue(T value, @Nullable Object idempotent);

   @InternalCoroutinesApi
   @Nullable
   Object tryResumeWithHandler(T value, @Nullable Object idempotent, @Nullable Function1<? super Throwable, Unit> onCancelation);

   /**
    * Takes a non-null token, while the two try methods above return a nullable Object.
    */
   @InternalCoroutinesApi
   void finishResume(@NotNull Object token);

   @ExperimentalCoroutinesApi
   void resumeWithHandler(T value, @Nullable Function1<? super Throwable, Unit> onCancelation);

   @ExperimentalCoroutinesApi
   void resumeInDispatcher(@NotNull TaskDispatcher dsp, T value);

   void setCancelHandler(@NotNull Function1<? super Throwable, Unit> handler);

}
