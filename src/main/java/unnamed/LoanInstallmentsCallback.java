/*
 * Receives the outcome of a receipt request for the installments fragment, dismissing the shared
 * progress dialog first on both paths. An error response goes to the fragment's openScreen. On
 * success, the items at the adapter's selected positions are passed, together with the amount, to
 * the fragment's listener.
 */
package unnamed;

import ar.bramevan.custom.loan.payment.LoanInstallmentItem;

import java.util.ArrayList;

public class LoanInstallmentsCallback implements ReceiptCallback {
    public final LoanInstallmentsFragment2 owner;

    public LoanInstallmentsCallback(LoanInstallmentsFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onError(JsonObject response) {
        ProgressDialogManager.getInstance().dismissDialog();
        LoanInstallmentsFragment2.openScreen(owner, response);
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        ProgressDialogManager.getInstance().dismissDialog();
        // selectedItems is stored on the owner before the listener is called.
        owner.selectedItems = owner.adapter.getSelectedPositions();
        ArrayList<LoanInstallmentItem> selected = new ArrayList<>();
        // Each position indexes into mValues, so the selected positions must be valid for the
        // current list.
        for (Integer position : (ArrayList<Integer>) (ArrayList) owner.adapter.getSelectedPositions()) {
            selected.add(owner.adapter.mValues.get(position));
        }
        owner.mListener.onInstallmentsSelected(selected, owner.amount);
    }
}
