/*
 * A Kotlin function object with no arguments that calls handleCvvInput on the held
 * InputCVVFragment and returns Unit.
 */
package unnamed;

import ar.bramevan.virtualWallet.p2m.fragment.InputCVVFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CvvInputLambda extends Lambda<Unit> implements Function0<Unit> {
   public final InputCVVFragment fragment;

   public CvvInputLambda(InputCVVFragment fragment) {
      // The 0 passed to Lambda is the function's arity, which matches Function0.
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Unit invoke() {
      this.fragment.handleCvvInput();
      return Unit.INSTANCE;
   }
}
