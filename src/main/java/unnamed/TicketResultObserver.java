/*
 * Wraps a response callback. A non-null WalletActivityItem result is posted to the view model's
 * ticketNavigation and then forwarded as success, while a null result becomes a general error.
 */
package unnamed;

public class TicketResultObserver implements ResponseCallback {
    public final ResponseCallback delegate;
    public final SendMoneyViewModel viewModel;

    public TicketResultObserver(SendMoneyViewModel sendMoneyViewModel, ResponseCallback responseCallback) {
        this.viewModel = sendMoneyViewModel;
        this.delegate = responseCallback;
    }

    @Override
    public void onError(ServiceError serviceError) {
        this.delegate.onError(serviceError);
    }

    @Override
    public void onSuccess(Object obj) {
        WalletActivityItem walletActivityItem = (WalletActivityItem) obj;
        if (walletActivityItem != null) {
            // Posting happens before the delegate is told, so the navigation value is queued
            // first.
            this.viewModel.ticketNavigation.postValue(walletActivityItem);
            this.delegate.onSuccess(walletActivityItem);
            return;
        }
        this.delegate.onError(ServiceError.generalError());
    }
}
