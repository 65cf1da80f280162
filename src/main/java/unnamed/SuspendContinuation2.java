/*
 * Coroutine continuation that keeps the argument, receiver, flag and result of a call into
 * CoroutineUtils.execute between suspensions.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation2<T> extends ContinuationImpl {
  public Object argument;
  public Object receiver;
  public boolean flag;
  public Object result;
  public int label;

  @Override
  @Nullable
  public final Object invokeSuspend(@NotNull Object result) {
    this.result = result;
    // Setting the sign bit leaves the low bits of label intact before execute is re-entered with
    // this continuation.
    this.label |= Integer.MIN_VALUE;
    return CoroutineUtils.execute(null, null, false, this);
  }

  public SuspendContinuation2(Continuation<? super SuspendContinuation2> $completion) {
    super($completion);
  }
}
