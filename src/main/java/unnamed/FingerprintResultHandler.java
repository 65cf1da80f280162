/*
 * One-argument Kotlin lambda that handles the outcome of a fingerprint check in
 * FingerprintAuthFragment. invoke casts its argument to Boolean and hides the loading indicator.
 * On success it shows a secure-transaction message, copies the system user id from the fragment's
 * view model into the fragment, and starts the QR payment with three fragment-bound callbacks. On
 * failure it shows a fingerprint error. Both paths return Unit.INSTANCE.
 */
package unnamed;

import android.content.Context;

import ar.bramevan.virtualWallet.R;
import ar.bramevan.virtualWallet.common.$AutoValue_UserContext;
import ar.bramevan.virtualWallet.p2m.fragment.FingerprintAuthFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FingerprintResultHandler extends Lambda implements Function1 {
   public final FingerprintAuthFragment fragment;

   public FingerprintResultHandler(FingerprintAuthFragment fragment) {
      // Arity 1 matches Function1.
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object result) {
      // A null or non-Boolean argument throws here, before loading is hidden.
      boolean authenticated = (Boolean) result;
      // Loading is hidden in both branches; the success path then shows a new loading message
      // while paying.
      this.fragment.hideLoading();
      if (authenticated) {
         FingerprintAuthFragment authFragment = this.fragment;
         String message = authFragment.getString(R.string.make_secure_transaction);
         Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.make_secure_transaction)");
         authFragment.showLoading(message);
         authFragment = this.fragment;
         // userData is cast to the AutoValue class to read systemUserId directly; the next check
         // fails fast if it is null.
         String systemUserId = (($AutoValue_UserContext) FingerprintAuthFragment.viewModelOf(authFragment).userData).systemUserId;
         Intrinsics.checkNotNullExpressionValue(systemUserId, "viewModel.userData.systemUserId()");
         authFragment.setUserId(systemUserId);
         QrPaymentViewModel viewModel = FingerprintAuthFragment.viewModelOf(this.fragment);
         Context context = this.fragment.requireContext();
         Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
         // pay gets a success action, a failure navigator and a delayed confirmation action, each
         // holding the fragment; pay decides which one runs.
         viewModel.pay(context, new FingerprintAuthSuccessAction(this.fragment), new FailureNavigator(this.fragment), new DelayedConfirmationAction(this.fragment));
      } else {
         this.fragment.showError(new Error(this.fragment.getString(R.string.auth_fingerprint_error)), true);
      }
      return Unit.INSTANCE;
   }
}
