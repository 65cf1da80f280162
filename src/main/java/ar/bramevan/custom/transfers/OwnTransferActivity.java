/*
 * Drives a transfer between a user's own accounts. onCreate puts an OwnTransferDataInputFragment
 * into the content container, passing along any AccountBook found in the intent's extraData
 * bundle. onAliasConfirmed swaps in a fresh fragment that carries the alias. When a fragment
 * reports a transfer, onTransferRequested shows a progress dialog and makes sure a system user
 * session exists before calling requestAccounts, which hands its result to
 * OwnTransferConfirmCallback. submitTransfer sends the OwnTransferRequest itself. Both requests
 * use CHANNEL, returned by getScreenTitle, as their first execute argument.
 */
package ar.bramevan.custom.transfers;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.custom.common.AccountBook;
import ar.bramevan.custom.common.AccountItem;

import com.qualevik.dmds.R;

import unnamed.TransferAmountFragment;
import unnamed.MacroUtils;
import unnamed.OwnTransferRequest;
import unnamed.SystemUserSession;
import unnamed.JsonUtils;
import unnamed.MoneyFormat;
import unnamed.ProgressDialogManager;
import unnamed.JsonArray;
import unnamed.OwnTransferConfirmCallback;
import unnamed.ModuleStatusCallback;
import unnamed.JsonObject;
import unnamed.TransferStepDelegate;
import unnamed.ActivityStepListener;
import unnamed.OwnTransferDataInputFragment;
import unnamed.BanelcoSessionHelper;
import unnamed.ModuleStatusRequest;
import unnamed.DynatraceInstrumentation;
import unnamed.ClickTracker;

public class OwnTransferActivity extends TransfersGeneralActivity implements TransferAmountFragment.OnTransferListener, OwnTransferDataInputFragment.OwnTransferDataInputFragmentInteractionListener {

    /**
     * Returned by getScreenTitle, so it travels as the first argument of both execute calls in
     * this class.
     */
    public static final String CHANNEL = "node2z@net.technisys.RF.13.00@PR.58@DB-MB-BI";

    /**
     * Returned as is by getFunctionality, and passed through MacroUtils.getFunctionalityCode in
     * submitTransfer.
     */
    public static final String FUNCTIONALITY = "RF-13-00";

    /**
     * Loads the user's current and saving accounts, then hands them to OwnTransferConfirmCallback. The
     * display amount is the source account's currencyShortDesc followed by MoneyFormat's rendering
     * of amount. amount must parse as a double; that parse runs before the try, so a bad value
     * throws to the caller.
     */
    public static void requestAccounts(OwnTransferActivity ownTransferActivity, AccountItem fromAccount, AccountItem toAccount, String amount) {
        // Built before the try so the catch can still reach it. If building or sending the request
        // throws, the callback receives an empty JsonObject instead of a response.
        OwnTransferConfirmCallback confirmCallback = new OwnTransferConfirmCallback(ownTransferActivity, toAccount, fromAccount.currencyShortDesc + MoneyFormat.formatAmount(Double.parseDouble(amount)), fromAccount, amount);
        try {
            String userId = BanelcoSessionHelper.getUserId();
            JsonArray jsonArray = new JsonArray();
            JsonObject currentAccountProduct = new JsonObject();
            // One object per account type is built with JsonUtils.putValue and the path
            // product.mnemonic, and both objects go into the array sent with the request.
            JsonUtils.putValue("CURRENT_ACCOUNT", "product.mnemonic", currentAccountProduct);
            JsonObject savingAccountProduct = new JsonObject();
            JsonUtils.putValue("SAVING_ACCOUNT", "product.mnemonic", savingAccountProduct);
            jsonArray.put(currentAccountProduct);
            jsonArray.put(savingAccountProduct);
            new ModuleStatusRequest(userId, "SAVING_ACCOUNT", jsonArray, "S", "18056").execute(ownTransferActivity.getScreenTitle(), new ModuleStatusCallback(ownTransferActivity, confirmCallback));
        } catch (Exception e) {
            e.printStackTrace();
            confirmCallback.onResponse(new JsonObject());
        }
    }

    /**
     * Shows the progress dialog before sending. ActivityStepListener, holding a
     * TransferStepDelegate for this activity, handles the response.
     */
    public static void submitTransfer(OwnTransferActivity ownTransferActivity, String fromAccountNumber, String toAccountNumber, String amount) {
        ProgressDialogManager.getInstance().showDialog(ownTransferActivity);
        TransferStepDelegate transferStepDelegate = new TransferStepDelegate(ownTransferActivity);
        // The functionality code comes from MacroUtils for FUNCTIONALITY, and the user id is read
        // from BanelcoSessionHelper when the request is built.
        new OwnTransferRequest(fromAccountNumber, toAccountNumber, amount, MacroUtils.getFunctionalityCode(FUNCTIONALITY), BanelcoSessionHelper.getUserId()).execute(ownTransferActivity.getScreenTitle(), new ActivityStepListener(ownTransferActivity, transferStepDelegate));
    }

    @Override
    public String getSelectedAccountNumber() {
        // Returns the inherited aliasBukNumber, which onAliasConfirmed sets.
        return this.aliasBukNumber;
    }

    @Override
    public String getScreenTitle() {
        return CHANNEL;
    }

    @Override
    public String getFunctionality() {
        return FUNCTIONALITY;
    }

    @Override
    public boolean isOwnAccount() {
        return true;
    }

    @Override
    public void onCreditAccountRequested() {
        showMessage(getString(2131956110), true);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558529);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(2131954834);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Reset before the extras are read, so a missing extraData bundle leaves accountBook null
        // rather than any earlier value.
        this.accountBook = null;
        Bundle bundleExtra = getIntent().getBundleExtra("extraData");
        if (bundleExtra != null) {
            this.accountBook = (AccountBook) bundleExtra.getParcelable("accountBook");
        }
        AccountBook accountBook = this.accountBook;
        Fragment fragment;
        // With an AccountBook, the fragment gets it as accountFromBook along with a null
        // aliasOrCbu. Without one, the fragment gets no arguments at all.
        if (accountBook != null) {
            fragment = new OwnTransferDataInputFragment();
            Bundle fragmentArgs = new Bundle();
            fragmentArgs.putString("aliasOrCbu", null);
            fragmentArgs.putParcelable("accountFromBook", accountBook);
            fragment.setArguments(fragmentArgs);
        } else {
            fragment = new OwnTransferDataInputFragment();
        }
        // Only on first creation. After recreation the fragment manager restores the earlier
        // fragment, so the fresh one built above goes unused.
        if (bundle == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(2131363123, fragment);
            transaction.commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        DynatraceInstrumentation.onOptionsItemSelected(menuItem);
        try {
            // Home acts as back, and the item is still passed on to the superclass afterwards.
            if (menuItem.getItemId() == android.R.id.home) {
                onBackPressed();
            }
            boolean onOptionsItemSelected = super.onOptionsItemSelected(menuItem);
            ClickTracker.exit(((ClickTracker.Event) null).OptionsItemSelected);
            return onOptionsItemSelected;
        } catch (Throwable e) {
            ClickTracker.exit(((ClickTracker.Event) null).OptionsItemSelected);
            throw e;
        }
    }

    @Override
    public void onTransferRequested(AccountItem fromAccount, AccountItem toAccount, String amount) {
        // The dialog comes up before the session check, so it covers both the session call and the
        // account request that follows.
        ProgressDialogManager.getInstance().showDialog(this);
        String systemUserId = BanelcoSessionHelper.getSystemUserId();
        // Accounts are requested whether or not the session check succeeds
        SystemUserSession.SessionListener callback = new SystemUserSession.SessionListener() {
            @Override
            public void onError() {
                OwnTransferActivity.requestAccounts(OwnTransferActivity.this, fromAccount, toAccount, amount);
            }

            @Override
            public void onSuccess() {
                OwnTransferActivity.requestAccounts(OwnTransferActivity.this, fromAccount, toAccount, amount);
            }
        };
        SystemUserSession.Companion.ensureSystemUserSession(systemUserId, callback);
    }

    @Override
    public void onAliasConfirmed(String aliasOrCbu) {
        // Stored before the fragment swap, so getSelectedAccountNumber reports the new alias.
        this.aliasBukNumber = aliasOrCbu;
        Fragment fragment = new OwnTransferDataInputFragment();
        Bundle bundle = new Bundle();
        bundle.putString("aliasOrCbu", aliasOrCbu);
        bundle.putParcelable("accountFromBook", null);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The back stack entry lets back return to the previous input fragment.
        transaction.addToBackStack("data_input");
        transaction.replace(2131363123, fragment);
        transaction.commit();
        setToolbarTitle(2131954834);
    }
}
