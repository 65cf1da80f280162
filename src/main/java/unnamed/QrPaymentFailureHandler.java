/*
 * Handles a failed QR payment. It receives an Error, hides the loading state, builds navigation to
 * the general error screen using the error's message and the QR payment title, and adds the
 * ecommerce flag and callback when the view model reports ecommerce mode. It then records a
 * tracking event and navigates.
 */
package unnamed;

import androidx.navigation.fragment.FragmentKt;

import ar.bramevan.virtualWallet.R;
import ar.bramevan.virtualWallet.p2m.fragment.PaymentDetailFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QrPaymentFailureHandler extends Lambda implements Function1
{
  public final PaymentDetailFragment fragment;

  public QrPaymentFailureHandler(final PaymentDetailFragment fragment)
  {
    // 1 is the arity of this Kotlin function.
    super(1);
    this.fragment = fragment;
  }

  @Override
  public Object invoke(final Object p1)
  {
    Error error = (Error) p1;
    // A null argument throws here, before any UI change.
    Intrinsics.checkNotNullParameter(error, "error");
    fragment.hideLoading();
    String errorMessage = error.getMessage();
    PaymentDetailToGeneralErrorDirections action = new PaymentDetailToGeneralErrorDirections(errorMessage);
    String title = fragment.getString(R.string.qr_payment_title);
    // The title is written straight into the action's argument map.
    action.arguments.put("title", title);

    Intrinsics.checkNotNullExpressionValue(action, "actionPaymentDetailFragm\u2026string.qr_payment_title))");

    // The ecommerce flag and the callback string are added only in ecommerce mode.
    if (PaymentDetailFragment.getViewModelFrom(fragment).isEcommerceModo())
    {
      action.arguments.put("fromEcommerce", Boolean.TRUE);
      String qrCallback = fragment.getViewModel().getQrEcomModoCallback();
      action.arguments.put("qrEcomModoCallback", qrCallback);
    }

    fragment.trackEvent("PAGAR-QR-MODO-FAIL");
    FragmentKt.findNavController(fragment).navigate(action);

    // Returns the Kotlin Unit value that a Function1 with no result is expected to return.
    return Unit.INSTANCE;
  }
}
