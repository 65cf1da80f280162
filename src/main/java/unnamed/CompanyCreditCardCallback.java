/*
 * Receives the company credit card result, closes the shared progress dialog, and tells the given
 * view whether loading succeeded.
 */
package unnamed;

public class CompanyCreditCardCallback implements ReceiptCallback{

    public final CreditCardView presenter;

    public CompanyCreditCardCallback(CreditCardView presenter){
        this.presenter = presenter;
    }

    @Override
    public void onError(JsonObject serviceResponse) {
        ProgressDialogManager.getInstance().dismissDialog();
        presenter.onCompanyCreditCardLoaded(false);
    }

    @Override
    public void onReceiptReady(JsonObject serviceResponse) {
        ProgressDialogManager.getInstance().dismissDialog();
        // Set before the success call so that onCompanyCreditCardLoaded(true) can read the parsed
        // business detail.
        presenter.companyBusinesCreditCard = InvoiceHelper.parseBusinessDetail(
                serviceResponse
        );
        presenter.onCompanyCreditCardLoaded(true);
    }
}
