/*
 * Carries the suspended state of VirtualCardViewModel.loadOwnCardBalance between resumptions:
 * three saved values, the last result and a step label, all tied to the owning view model.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
   public Object stateA;
   public Object stateB;
   public Object stateC;
   public Object result;
   public int label;
   public final VirtualCardViewModel owner;

   public FetchContinuation(VirtualCardViewModel viewModel, Continuation<? super FetchContinuation> completion) {
      super((Continuation) completion);
      this.owner = viewModel;
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {
      this.result = result;
      // The sign bit is set on top of the step held in the lower bits of label. The same object is
      // then passed back in, so the call can continue from it.
      this.label |= Integer.MIN_VALUE;
      return VirtualCardViewModel.loadOwnCardBalance(this.owner, this);
   }
}
