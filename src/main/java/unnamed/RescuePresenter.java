/*
 * Drives the rescue screen of a RescueFragment once a fund quote returns. An error shows the quote
 * error. A ready receipt fills the fields and wires the rescue-type spinner, the terms link, the
 * acceptance checkbox and the continue button. A total rescue needs the terms accepted, runs only
 * within operating hours and fetches the fund process itself. Any other rescue type is handed to
 * the fragment's listener. The continue button is disabled while a request is pending and
 * re-enabled on failure or when the listener calls back.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.DialogFragment;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.communication.services.common.entities.Fund;
import ar.bramevan.communication.services.common.entities.MutualFund;
import ar.bramevan.communication.services.common.entities.RescueType;
import ar.bramevan.custom.fci.RescueFragment;
import ar.bramevan.custom.saeta.ui.TyCDialogFragment;

public class RescuePresenter implements ReceiptCallback {

    public final RescueFragment fragment;

    public RescuePresenter(RescueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(JsonObject fciQuote) {
        RescueFragment.showQuoteError(fragment, fciQuote);
    }

    @Override
    public void onReceiptReady(JsonObject fciQuote) {
        // The quote can arrive after the fragment's view is destroyed. In that case nothing is
        // wired, which avoids touching views that are gone.
        if (fragment.getView() == null)
            return;

        RescueFragment.populateFields(fragment);

        fragment.spinnerRescueType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                ClickTracker.onItemSelectedEnter(view);
                try {
                    if (pos != AdapterView.INVALID_POSITION) {
                        // The choice is decided by comparing the item's display text with the
                        // total-rescue string resource, not by the item's identity.
                        if (fragment.spinnerRescueType.getSelectedItem().toString()
                                .equals(fragment.getString(R.string.personal_subs_total_rescue))) {
                            // With total rescue chosen, the terms block appears and continue stays
                            // disabled until the checkbox enables it.
                            fragment.checkTermsLayout.setVisibility(View.VISIBLE);
                            fragment.mTotalRescueSel = true;
                            fragment.btnRescueContinue.setEnabled(false);
                        } else {
                            // Any other type clears the earlier acceptance, so switching back to
                            // total rescue asks for the terms again.
                            fragment.acceptCheck.setChecked(false);
                            fragment.checkTermsLayout.setVisibility(View.GONE);
                            fragment.mTotalRescueSel = false;
                            fragment.btnRescueContinue.setEnabled(true);
                        }
                        // Stored for every valid position, whichever branch ran. It relies on the
                        // spinner items being RescueType instances.
                        fragment.mRescueType = (RescueType) fragment.spinnerRescueType.getSelectedItem();
                    }
                } finally {
                    InteractionTracker.exit(InteractionTracker.EventType.ItemSelected);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        fragment.tyc1.setOnClickListener(this::onTycClick);

        fragment.acceptCheck.setOnClickListener(this::onAcceptCheckClick);

        fragment.btnRescueContinue.setOnClickListener(this::onContinueClick);
    }

    private void onTycClick(View target) {
        ClickTracker.onClickEnter(target);
        try {
            showTycDialog();
        } finally {
            InteractionTracker.exit(InteractionTracker.EventType.Clicked);
        }
    }

    private void onAcceptCheckClick(View target) {
        ClickTracker.onClickEnter(target);
        try {
            // Continue follows the checkbox state directly: checked enables it, unchecked disables
            // it.
            fragment.btnRescueContinue.setEnabled(fragment.acceptCheck.isChecked());
        } finally {
            InteractionTracker.exit(InteractionTracker.EventType.Clicked);
        }
    }

    private void onContinueClick(View target) {
        ClickTracker.onClickEnter(target);
        try {
            continueRescue();
        } finally {
            InteractionTracker.exit(InteractionTracker.EventType.Clicked);
        }
    }

    private void showTycDialog() {
        // The terms text comes from the config store under a key built from the two literal parts.
        ConfigManager3 store = ConfigManager3.getInstance();

        DialogFragment dialog = TyCDialogFragment.newInstanceWithoutHeader(
                (String) store.get(store.buildKey("wf.SMT-654", "RF-81-00")), "fci-rescate",
                true, true, null);

        // The dialog is shown only while the fragment has a fragment manager, so a detached
        // fragment skips it silently.
        if (fragment.getFragmentManager() != null) {
            dialog.show(fragment.getFragmentManager(), "TYC");
        }
    }

    private void continueRescue() {
        if (RescueFragment.validateSelections(fragment)) {
            if (fragment.mTotalRescueSel) {
                // Disabled first, so repeated taps cannot start a second fetch.
                fragment.btnRescueContinue.setEnabled(false);

                if (FciFlows.isWithinOperatingHours(fragment.mFund)) {

                    MutualFund updatedMutualFund = FciFlows.findMutualFundFor(BanelcoSessionHelper.getMutualFunds(), fragment.mFund);
                    if (updatedMutualFund != null) {
                        // The fresh fund from the session replaces the old one. The old operation
                        // id is copied onto it first, so the operation stays identified.
                        updatedMutualFund.setOperationId(fragment.mFund.mutualFund.operationId);
                        fragment.mFund.mutualFund = updatedMutualFund;

                        Account selectedAccount = fragment.mAccountSel.toAccount();
                        boolean isNewAccount = FciFlows.isNewAccount(updatedMutualFund, fragment.mAccountSel.operationId);

                        ProgressDialogManager.getInstance().showDialog(fragment.getContext());

                        Fund fund = fragment.mFund;
                        FciFlows.fetchFundProcess(selectedAccount, fund, fund.mutualFund, isNewAccount, new RescueCallback2(
                                fragment));
                    } else {
                        // No matching fund in the session, so the button is re-enabled and nothing
                        // is sent.
                        fragment.btnRescueContinue.setEnabled(true);
                    }
                } else {
                    if (fragment.getActivity() != null) {
                        // Outside operating hours, the button comes back after 2000 ms and an
                        // error message is shown, but only while an activity is attached.
                        FciFlows.enableButtonDelayed(fragment.btnRescueContinue, (long) 2000);
                        ((MacroAppCompatActivity) fragment.getActivity()).showErrorMessage(fragment.getString(R.string.home_off_channel_operating_hours), false);
                    }
                }
            } else {
                fragment.btnRescueContinue.setEnabled(false);
                // The partial rescue is delegated to the listener. Its callback is the only place
                // this path re-enables continue.
                fragment.mListener.onRescueRequested(o -> fragment.btnRescueContinue.setEnabled(true), fragment.mFund, fragment.mAccountSel);
            }
        }
    }

}
