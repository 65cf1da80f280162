/*
 * Runs the clean-PIN flow for a debit card. onCreate builds the list of
 * CustomerOperationPermission entries stored in ConfigManager3 for this functionality and shows
 * them in a CleanPinSelectionFragment. Picking a card calls onPermissionSelected, which asks for
 * confirmation in a dialog. Accepting calls cleanPin, which passes a CleanPinRequest to
 * AuthenticationHelper.fetchToken. The request's callback then replaces the placeholder fragment
 * with a ConfirmationFragment on success or an error fragment on failure, and onConfirmClicked and
 * onRetry both close the activity.
 */
package ar.bramevan.custom.cleanPinTD;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.model.CustomerOperationPermission;

import com.qualevik.dmds.R;

import java.util.ArrayList;

import unnamed.AuthenticationHelper;
import unnamed.CleanPinRequest;
import unnamed.CleanPinSelectionFragment;
import unnamed.ClickTracker;
import unnamed.ClickTracker2;
import unnamed.ConfigManager3;
import unnamed.ConfirmationFragment;
import unnamed.GeneralErrorFragment3;
import unnamed.JsonArray;
import unnamed.JsonObject;
import unnamed.MacroUtils;
import unnamed.MoneyFormat;
import unnamed.ProgressDialogManager;
import unnamed.ReceiptCallback;

import unnamed.BanelcoSessionHelper;

public class CleanPinActivity
        extends MacroAppCompatActivity
        implements
        CleanPinSelectionFragment.CleanPinSelectionListener,
        ConfirmationFragment.OnFragmentInteractionListener,
        GeneralErrorFragment3.GeneralErrorListener
{
    public static final String FUNCTIONALITY = "RF-50-10";
    public static final String CHANNEL = "node57z@net.technisys.RF.50.10@PR.58@DB-MB-BI";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.clean_pin_title);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Any exception while reading the permissions, such as a missing value or one that is not
        // a JsonArray, is printed and caught. The list then keeps whatever entries were read so
        // far, possibly none, and the selection fragment is still opened.
        ArrayList<CustomerOperationPermission> debitCards = new ArrayList<>();
        try {
            ConfigManager3 configManager = ConfigManager3.getInstance();
            JsonArray permissionsList = (JsonArray) configManager.getValue(
                    configManager.buildKey("wf.customerOperationPermissions", FUNCTIONALITY));
            for (int i = 0 ; i < permissionsList.size(); i++) {
                // Each array element wraps its permission under a customerOperationPermission key.
                CustomerOperationPermission cop = new CustomerOperationPermission(permissionsList.getJsonObject(i).getJsonObject("customerOperationPermission"));
                debitCards.add(cop);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // On recreation the fragment manager restores the fragment already shown, so adding
        // another here would stack a second copy in the placeholder.
        if (savedInstanceState != null) {
            return;
        }

        Fragment cleanPinSelectionFragment = new CleanPinSelectionFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("debitCards", debitCards);
        cleanPinSelectionFragment.setArguments(args);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fragment_placeholder, cleanPinSelectionFragment);
        transaction.commit();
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
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        ClickTracker.onMenuItemSelectedEnter(item);
        try {
            if (item.getItemId() == android.R.id.home) {
                onBackPressed();
            }

            boolean handled = super.onOptionsItemSelected(item);
            ClickTracker2.onCallbackExit(ClickTracker2.Callback.OptionsItemSelected);
            return handled;
        } catch (Throwable e) {
            ClickTracker2.onCallbackExit(ClickTracker2.Callback.OptionsItemSelected);
            throw e;
        }
    }

    /**
     * When card is selected.
     *
     * @param card the selected customer operation permission, card
     */
    @SuppressLint("InflateParams")
    @Override
    public void onPermissionSelected(CustomerOperationPermission card) {
        // A null parent is passed because the AlertDialog supplies the container through setView,
        // which is why the InflateParams lint check is suppressed.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_clean_pin_confirmation, null);
        CustomFontTextView accountNumberTextField = view.findViewById(R.id.cardNumberTextField);
        String accountNumber = card.customerOperation.operationId;
        // A null operationId shows an empty field instead of being passed to the mask.
        accountNumber = accountNumber != null ? MoneyFormat.applyMask(accountNumber, "....######", true) : "";
        accountNumberTextField.setText(accountNumber);

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(view)
                .setPositiveButton(R.string.accept_button, (d, btnId) -> {
                    // The lambda captures the card, so cleanPin runs on the card shown in this
                    // dialog. Cancel only dismisses the dialog.
                    d.dismiss();
                    cleanPin(card);
                })
                .setNegativeButton(R.string.cancel_button, (d, btnId) -> d.dismiss())
                .show();
    }

    public final void cleanPin(CustomerOperationPermission card) {
        // The progress dialog opened here is closed by whichever of the two callbacks below runs.
        ProgressDialogManager.getInstance().showDialogWithMessage(this, getString(R.string.clean_pin_cleaning_pin));
        String tdNumber = card.customerOperation.operationId;

        ReceiptCallback receiptCallback = new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject jsonObject) {
                ProgressDialogManager.getInstance().dismissDialog();
                showPinFragment(CleanPinActivity.this);
            }

            @Override
            public void onError(JsonObject jsonObject) {
                ProgressDialogManager.getInstance().dismissDialog();
                // getErrorMessage and MacroUtils.getErrorSeverity both read the same error JSON,
                // and showErrorDialog turns the result into an error fragment.
                showErrorDialog(CleanPinActivity.this, getErrorMessage(jsonObject), MacroUtils.getErrorSeverity(jsonObject));
            }
        };

        // The CleanPinRequest is not executed here. It is handed to fetchToken together with this
        // screen's functionality and the session's identification type, number and user handle.
        AuthenticationHelper.fetchToken(this,
                this.getFunctionality(),
                new CleanPinRequest(tdNumber, receiptCallback, this),
                false,
                BanelcoSessionHelper.getIdentificationTypeMnemonic(),
                BanelcoSessionHelper.getIdentificationNumber(),
                BanelcoSessionHelper.getUserHandle()
        );
    }

    @Override
    public void onConfirmClicked() {
        // Closing the activity ends the flow after the success screen.
        finish();
    }

    @Override
    public void onRetry() {
        // An error also ends the flow: retry closes the activity instead of sending the request
        // again.
        finish();
    }

    public static void showPinFragment(CleanPinActivity host) {
        // The back button is hidden before the swap. replace, rather than add, removes the
        // selection list so the card cannot be picked again from it.
        host.hideBackButton();
        Fragment confirmationFragment = new ConfirmationFragment();
        FragmentManager fragmentManager = host.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_placeholder, confirmationFragment);
        transaction.commit();
    }

    public static void showErrorDialog(CleanPinActivity host, String msg, MacroUtils.Severity errorSeverity) {
        // Using R.id.fragment_placeholder puts the error in the same container that the selection
        // and confirmation fragments use.
        host.showFragment(msg, host.getString(R.string.ok_button), errorSeverity, R.id.fragment_placeholder, host);
    }
}
