/*
 * Kotlin one-argument function that hands a cards-to-add response to a QR payment view model. The
 * response is null-checked, set on the card-not-in-wallet LiveData, stored as the cards to add,
 * and finally passed to the caller's callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardNotInWalletHandler extends Lambda
  implements Function1
{
  public final QrPaymentViewModel presenter;
  public final Function1<CardsToAddResponse, Unit> callback;

  public CardNotInWalletHandler(QrPaymentViewModel qrPaymentViewModel, Function1<? super CardsToAddResponse, Unit> callback)
  {    super(1);
    this.presenter = qrPaymentViewModel;
    this.callback  = (Function1<CardsToAddResponse, Unit>) callback;
  }

  @Override
  public Object invoke(Object value)
  {
    CardsToAddResponse cards = (CardsToAddResponse) value;
    Intrinsics.checkNotNullParameter(cards, "it");
    this.presenter.getCardNotInWalletLiveData().setValue(cards);
    this.presenter.setCardsToAdd(cards);
    this.callback.invoke(cards);
    return Unit.INSTANCE;
  }
}
