/*
 * Handles the result of enabling email delivery on the credit card summary. On error it closes the
 * progress dialog, unchecks the email switch and shows the failure. On success it closes the
 * dialog, fills and shows the email spinner and hides the web view.
 */
package unnamed;

import android.view.View;

public class EmailSettingsCallback implements ReceiptCallback {
    public final View rootView;
    public final CreditCardSummaryFragment fragment;

    public EmailSettingsCallback(CreditCardSummaryFragment fragment, View rootView) {
        this.fragment = fragment;
        this.rootView = rootView;
    }

    @Override
    public void onError(JsonObject response) {
        ProgressDialogManager.getInstance().dismissDialog();
        fragment.mSendByEmailSwitch.setChecked(false);
        fragment.showFailure(response);
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        ProgressDialogManager.getInstance().dismissDialog();
        CreditCardSummaryFragment.populateEmailSpinner(fragment);
        rootView.findViewById(R.id.spinnerEmailSettings).setVisibility(View.VISIBLE);
        CreditCardSummaryFragment creditCardSummaryFragment = fragment;
        creditCardSummaryFragment.webView.setVisibility(View.GONE);
    }
}
