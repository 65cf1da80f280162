/*
 * Kotlin callback that, given an Error, tells the collect-pay fingerprint fragment to show its
 * fingerprint error and then returns Unit.
 */
package unnamed;

import ar.bramevan.virtualWallet.collect.pay.ui.CollectPayFingerprintAuthFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FingerprintAuthErrorHandler2 extends Lambda<Unit> implements Function1<Object, Unit> {
   public final CollectPayFingerprintAuthFragment fragment;

   public FingerprintAuthErrorHandler2(CollectPayFingerprintAuthFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Unit invoke(Object it) {
      // The argument is cast and null-checked but not otherwise used. A non-Error argument throws
      // ClassCastException before the fragment is touched.
      Intrinsics.checkNotNullParameter((Error) it, "it");
      fragment.showFingerprintError();
      return Unit.INSTANCE;
   }
}
