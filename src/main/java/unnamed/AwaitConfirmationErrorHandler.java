/*
 * Kotlin-style one-argument callback for the seller's await-confirmation screen that, on an Error,
 * hides the loading indicator first and then passes the error to the fragment's handleError.
 */
package unnamed;

import ar.bramevan.virtualWallet.p2m.fragment.AwaitConfirmationSellerFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AwaitConfirmationErrorHandler extends Lambda implements Function1 {

   public final AwaitConfirmationSellerFragment fragment;

   @Override
   public Object invoke(Object p1) {
      // A non-Error argument fails this cast; a null one passes the cast but is rejected by the
      // parameter check on the next line.
      Error it = (Error) p1;
      Intrinsics.checkNotNullParameter(it, "it");
      AwaitConfirmationSellerFragment.access$hideLoading(this.fragment);
      this.fragment.handleError(it);
      return Unit.INSTANCE;
   }

   public AwaitConfirmationErrorHandler(AwaitConfirmationSellerFragment fragment) {
      super(1);
      this.fragment = fragment;
   }
}
