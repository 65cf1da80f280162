package unnamed;

import ar.bramevan.custom.common.CardItem;

/**
 * Answer of the card operation request of the payment screen: shows the limits of the chosen card.
 * Either way the progress dialog closes and the balance and pay buttons are enabled again.
 */
public class CardOperationCallback implements ReceiptCallback {

    public final PaymentFragment fragment;
    public final CardItem card;

    public CardOperationCallback(PaymentFragment fragment, CardItem card) {
        this.fragment = fragment;
        this.card = card;
    }

    @Override
    public void onError(JsonObject error) {
        ProgressDialogManager.getInstance().dismissDialog();
        fragment.mAvailableBalanceBtn.setEnabled(true);
        fragment.payBtn.setEnabled(true);
    }

    @Override
    public void onReceiptReady(JsonObject json) {
        ProgressDialogManager.getInstance().dismissDialog();
        InvoiceHelper.showCardLimitDialog(json, card, fragment.requireActivity());
        fragment.mAvailableBalanceBtn.setEnabled(true);
        fragment.payBtn.setEnabled(true);
    }
}
