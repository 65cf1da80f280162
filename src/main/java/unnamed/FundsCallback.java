/*
 * Handles the reply to a funds request for OwnFundsFragment, and both paths dismiss the progress
 * dialog. Errors are shown through the host activity's showApiError. On success the mutual funds
 * are stored and, if any exist, the first entry's funds array is saved under a key read from
 * configuration.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.fci.OwnFundsFragment;

import java.util.Objects;

public class FundsCallback implements ReceiptCallback {
    public final OwnFundsFragment fragment;

    public FundsCallback(OwnFundsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(JsonObject jsonObject) {
        ProgressDialogManager.getInstance().dismissDialog();
        ((MacroAppCompatActivity) Objects.requireNonNull(fragment.getActivity())).showApiError(jsonObject, false);
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        ProgressDialogManager.getInstance().dismissDialog();
        JsonArray fcisArray = FciFlows.storeMutualFunds(response);
        if (fcisArray.size() > 0) {
            try {
                // Only the first element's mutualFund.funds array is kept. If reading it throws
                // WrappedException2, the stack trace is printed and nothing is stored.
                fcisArray = ((JsonObject) fcisArray.get(0)).getObject("mutualFund").getArray("funds");
                ConfigManager3 configManager = ConfigManager3.getInstance();
                // The storage key comes from the wf.funds config entry, defaulting to "61.00".
                JsonUtils.storeValue(fcisArray, configManager.getValue("wf.funds", "61.00"), configManager.context);
            } catch (WrappedException2 e) {
                e.printStackTrace();
            }
        }
    }
}
