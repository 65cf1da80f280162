/*
 * Keeps the state of a suspended QrPaymentViewModel.applyPromotions call; each resume stores the
 * result and re-enters that method with this continuation.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
   public Object savedValue;
   public Object result;
   public int label;
   public final QrPaymentViewModel viewModel;

   public ResumeContinuation(QrPaymentViewModel viewModel, Continuation<? super ResumeContinuation> completion) {
      super((Continuation) completion);
      this.viewModel = viewModel;
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {
      this.result = result;
      // marks the call as a resumption
      this.label |= Integer.MIN_VALUE;
      // The other two arguments are passed as null on re-entry.
      return QrPaymentViewModel.applyPromotions(this.viewModel, null, null, this);
   }
}
