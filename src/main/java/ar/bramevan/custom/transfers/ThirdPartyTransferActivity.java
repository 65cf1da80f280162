/*
 * Runs the third-party transfer flow in one fragment container. It starts with
 * ThirdPartyTransferFragment and swaps in TransferDataInputFragment through the
 * AccountActionListener callbacks. onAliasConfirmed stores the chosen alias, which
 * getSelectedAccountNumber returns, and moves to data input. onCancel also goes to data input,
 * prefilled with the AccountBook when one was passed in. onConfirm closes the activity with result
 * code GOTO_MODO_SEND.
 */
package ar.bramevan.custom.transfers;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.custom.common.AccountBook;

import com.qualevik.dmds.R;

import unnamed.AccountActionListener;
import unnamed.BanelcoSessionHelper;
import unnamed.ClickTracker;
import unnamed.DynatraceInstrumentation;
import unnamed.ThirdPartyTransferFragment;
import unnamed.TransferDataInputFragment;

public class ThirdPartyTransferActivity extends TransfersGeneralActivity implements AccountActionListener {

    /**
     * onConfirm passes this value to setResult, so the calling activity can tell this way of
     * closing apart from others.
     */
    public static final int GOTO_MODO_SEND = 244;

    @Override
    public String getScreenTitle() {
        return CHANNEL;
    }

    @Override
    public String getFunctionality() {
        return FUNCTIONALITY;
    }

    /**
     * getFunctionality returns this functionality code and getScreenTitle returns this channel id.
     */
    public static final String FUNCTIONALITY = "RF-13-01";
    public static final String CHANNEL = "node2z@net.technisys.RF.13.01@PR.58@DB-MB-BI";

    @Override
    public void onConfirm() {
        setResult(GOTO_MODO_SEND);
        this.finish();
    }

    @Override
    public String getSelectedAccountNumber() {
        return aliasBukNumber;
    }

    @Override
    public void onCancel() {
        // accountBook and aliasBukNumber are not declared in this class; they come from
        // TransfersGeneralActivity.
        AccountBook accountForContinueTransfer = accountBook;
        Fragment newFragment;
        if (accountForContinueTransfer != null) {
            // With an AccountBook the data input screen gets no alias and is prefilled from the
            // book. Without one, it starts empty.
            newFragment = TransferDataInputFragment.Companion.newInstance(null, accountForContinueTransfer);
        } else {

            newFragment = new TransferDataInputFragment();
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The transaction is put on the back stack, so pressing back returns to the previous
        // fragment.
        transaction.addToBackStack("selector");

        transaction.replace(R.id.fragment_container, newFragment);
        transaction.commit();
    }


    @Override
    public void onAliasConfirmed(String aliasThirdBukNumber) {
        // The alias is stored before the fragment switch, so getSelectedAccountNumber returns it
        // from then on.
        aliasBukNumber = aliasThirdBukNumber;
        Fragment newFragment = TransferDataInputFragment.Companion.newInstance(aliasThirdBukNumber, null);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack("data_input");

        transaction.replace(R.id.fragment_container, newFragment);
        transaction.commit();

        setToolbarTitle(R.string.transfer_third_party);
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic_transfer_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.transfer_third_party);
        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null){
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // accountBook is reset to null, so a missing bundle or key leaves no earlier value behind.
        accountBook = null;
        Bundle extra = this.getIntent().getBundleExtra("extraData");
        if (extra != null){
            accountBook = extra.getParcelable("accountBook");
        }
        // The result of the session security check is passed to the first fragment.
        final boolean hasRolModo = BanelcoSessionHelper.hasSecurityItem(getString(R.string.rol_transfer_code_modo));

        ThirdPartyTransferFragment.Companion companion = ThirdPartyTransferFragment.Companion;
        final Fragment fragment = companion.newInstance(hasRolModo);

        // The fragment is only added on first creation. After the activity is recreated, the
        // fragment manager restores the fragment that was already there.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container, fragment);
            transaction.commit();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        DynatraceInstrumentation.onOptionsItemSelected(item);
        try {
            int i = item.getItemId();
            if (i == android.R.id.home) {
                onBackPressed();
            }

            return super.onOptionsItemSelected(item);
        } finally {
            ClickTracker.finishEvent(ClickTracker.ClickEvent.OptionsItemSelected);
        }
    }

    @Override
    public boolean isOwnAccount() {
        return false;
    }

}
