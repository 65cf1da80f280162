/*
 * Callback that receives a boolean and navigates from the payment detail screen either to
 * fingerprint authentication (true) or to credential validation (false). It tells the fragment the
 * method was resolved before navigating, and always returns Unit.
 */
package unnamed;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.FragmentKt;

import ar.bramevan.virtualWallet.R;
import ar.bramevan.virtualWallet.p2m.fragment.PaymentDetailFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Navigates to fingerprint authentication or to credential validation, depending on the received flag. */
public final class PaymentDetailAuthNavigation extends Lambda implements Function1 {
  public final PaymentDetailFragment fragment;

  @Override
  public Object invoke(Object p1) {
    // p1 must be a Boolean; a null value throws on unboxing before anything else runs.
    boolean isFingerAuth = (boolean) p1;
    // Called on both branches, before the navigation starts.
    this.fragment.onAuthMethodResolved();
    if (isFingerAuth) {
      FragmentKt.findNavController(this.fragment)
          .navigate(
              new ActionOnlyNavDirections(
                  R.id.action_paymentDetailFragment_to_fingerprintAuthFragment));
    } else {
      FragmentKt.findNavController(this.fragment)
          .navigate(
              new ActionOnlyNavDirections(
                  R.id.action_paymentDetailFragment_to_validateCredentialsFragment));
    }
    return Unit.INSTANCE;
  }

  public PaymentDetailAuthNavigation(PaymentDetailFragment fragment) {
    // 1 is the arity passed to Lambda, matching Function1's single argument.
    super(1);
    this.fragment = fragment;
  }
}
