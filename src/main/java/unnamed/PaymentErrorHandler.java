package unnamed;

import ar.bramevan.virtualWallet.p2m.fragment.PaymentDetailFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PaymentErrorHandler extends Lambda implements Function1 {
  public final PaymentDetailFragment fragment;
  public PaymentErrorHandler(PaymentDetailFragment fragment) {
    // 1 is the lambda's arity.
    super(1);
    this.fragment = fragment;
  }

  @Override
  public Object invoke(Object it) {
    Error error = (Error) it;
    this.fragment.hideLoading();
    fragment.showError(error, true);
    return kotlin.Unit.INSTANCE;
  }
}
