package unnamed;

public final class CardNotInWalletHandler extends Lambda
  implements Invocable
{
  public final QrPaymentViewModel presenter;
  public final Invocable<CardsToAddResponse, Unit> callback;

  public CardNotInWalletHandler(QrPaymentViewModel qrPaymentViewModel, Invocable<? super CardsToAddResponse, Unit> callback)
  {    super(1);
    this.presenter = qrPaymentViewModel;
    // The wildcard is narrowed here; invoke only ever passes it a CardsToAddResponse.
    this.callback  = (Invocable<CardsToAddResponse, Unit>) callback;
  }

  @Override
  public Object invoke(Object value)
  {
    CardsToAddResponse cards = (CardsToAddResponse) value;
    Intrinsics.g(cards, "it");
    // The live data is updated first, then the field, so the callback sees cardsToAdd already set.
    this.presenter.cardNotInWalletLiveData.setValue(cards);
    this.presenter.cardsToAdd = cards;
    this.callback.invoke(cards);
    return Unit.INSTANCE;
  }
}
