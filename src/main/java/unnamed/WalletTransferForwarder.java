/*
 * Forwards a service result to a delegate callback. On success, the view model's virtual wallet
 * transfer state is first rebuilt with the returned enabled flag, so the delegate already sees the
 * new state. Errors pass through unchanged.
 */
package unnamed;

public class WalletTransferForwarder implements ResponseCallback<Boolean> {

  public final ResponseCallback<Boolean> delegate;
  public final SendMoneyViewModel wallet;

  public WalletTransferForwarder(final SendMoneyViewModel wallet,
                                 final ResponseCallback<Boolean> delegate) {
    this.wallet = wallet;
    this.delegate = delegate;
  }

  @Override
  public void onSuccess(final Boolean isEnabled) {
    final VirtualWalletAccountState.Builder builder = wallet.virtualWalletTransfer.toBuilder();

    builder.setEnabled(isEnabled);
    wallet.virtualWalletTransfer = builder.build();
    delegate.onSuccess(isEnabled);
  }

  @Override
  public void onError(final ServiceError error) {
    delegate.onError(error);
  }
}
