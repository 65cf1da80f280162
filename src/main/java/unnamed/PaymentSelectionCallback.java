/*
 * Kotlin one-argument function that a payment detail fragment runs with a Boolean once a payment
 * method is chosen. It first stores a PrePayment in the view model, holding the method, the
 * reference, the fragment's current latitude and longitude, and a confirmation flag. Then, when
 * the argument is true, it installs an auth navigation handler as the activity's enabled listener.
 * Otherwise it shows progress, sets the system user id and starts pay at once, with success,
 * failure and delayed-confirmation handlers.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import ar.bramevan.virtualWallet.R;
import ar.bramevan.virtualWallet.common.$AutoValue_UserContext;
import ar.bramevan.virtualWallet.p2m.fragment.PaymentDetailFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class PaymentSelectionCallback extends Lambda
    implements Function1 {

  public final PromotionalPrice paymentMethod;

  public final ObjectRef<String> paymentReference;

  public final PaymentDetailFragment fragment;

  public PaymentSelectionCallback(PaymentDetailFragment paymentDetailFragment, PromotionalPrice promotionalPrice, ObjectRef<String> stringRef) {
    super(1);
    this.fragment = paymentDetailFragment;
    this.paymentMethod = promotionalPrice;
    this.paymentReference = stringRef;
  }

  @Override
  public Object invoke(Object value) {
    // The argument must be a Boolean; anything else fails the cast.
    boolean enabled = (Boolean) value;
    // confirmRequired is false only when the fragment came from welcome, login is not used and
    // enabled is false; for example fromWelcome true, useLogin false, enabled false gives false,
    // and changing any one of these makes it true.
    boolean confirmRequired = !PaymentDetailFragment.getArgs(this.fragment).fromWelcome
        || (($AutoValue_UserContext) this.fragment.getViewModel().userData).useLogin || enabled;
    QrPaymentViewModel qrPaymentViewModel = this.fragment.getViewModel();
    String reference = this.paymentReference.element;
    double currentLat = this.fragment.currentLat;
    double currentLong = this.fragment.currentLong;
    // Guarda los datos del pago antes de confirmarlo
    qrPaymentViewModel.setPrePayment(new PrePayment(this.paymentMethod, reference, currentLat, currentLong, confirmRequired));
    if (enabled) {
      FragmentActivity fragmentActivity = this.fragment.requireActivity();
      PaymentDetailAuthNavigation commonAuthNavHandler = new PaymentDetailAuthNavigation(this.fragment);
      ((FingerprintController) fragmentActivity).setEnabledListener(commonAuthNavHandler);
    } else {
      // The progress message and the system user id are set before pay is called, so they are in
      // place while the payment runs.
      this.fragment.showProgress();
      String message = this.fragment.getString(R.string.make_secure_transaction);
      this.fragment.setProgressMessage(message);
      String systemUserId = (($AutoValue_UserContext) this.fragment.getViewModel().userData).systemUserId;
      this.fragment.setSystemUserId(systemUserId);
      QrPaymentViewModel paymentViewModel = this.fragment.getViewModel();
      Context context = this.fragment.requireContext();
      PaymentOkNavigationHandler onSuccess = new PaymentOkNavigationHandler(this.fragment);
      QrPaymentFailureHandler onFailure = new QrPaymentFailureHandler(this.fragment);
      DelayedConfirmationAction3 delayedConfirmationAction3 = new DelayedConfirmationAction3(this.fragment);
      paymentViewModel.pay(context, onSuccess, onFailure, delayedConfirmationAction3);
    }
    // Returns Unit, since the Function1 contract needs a return value.
    return Unit.INSTANCE;
  }

}
