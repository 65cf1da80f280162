/*
 * Shows one alert for a product and lets the user change it or revoke it. onCreate reads the
 * product, the notification and a card flag from the intent's extraData bundle and hands them to a
 * ProductNotificationFragment, whose listener calls come back as onPrimaryAction and
 * onSecondaryAction. The primary path loads conditions and then shipping means before it opens
 * ModifyAlertActivity. The secondary path asks for confirmation and revokes the alert by one of
 * two request routes, chosen by the card flag. Result codes 20 and 21 are passed back to the
 * caller and end this screen.
 */
package ar.bramevan.custom.alertSettings;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.AlertProcessType;
import ar.bramevan.communication.services.common.entities.Notification;
import ar.bramevan.custom.common.ProductItem;

import com.qualevik.dmds.R;

import unnamed.ApiReceiptCallback;
import unnamed.JsonObject;
import unnamed.BSRequestManager;
import unnamed.BanelcoSessionHelper;
import unnamed.ClickTracker;
import unnamed.ConfirmationDialogFragment;
import unnamed.DynatraceInstrumentation;
import unnamed.MacroUtils;
import unnamed.NotificationHelper;
import unnamed.ProductNotificationFragment;
import unnamed.ProgressDialogManager;
import unnamed.ReceiptCallback;
import unnamed.RemoveAlertsRequest;

/**
 * This class implements the Basic alert activity with logic to display alert information.
 */
public class AlertActiveActivity extends MacroAppCompatActivity implements ProductNotificationFragment.ProductNotificationListener, ConfirmationDialogFragment.ConfirmationListener {

    /**
     * Set in onCreate from the launching intent and reused by the modify and revoke flows.
     */
    public ProductItem mProductItem;
    public Notification mNotification;
    /**
     * Chooses between the card alert route and the remove-request route in revokeAlert and
     * startModifyActivity.
     */
    public boolean mNotificationCard;
    /**
     * Starts as one string resource and is replaced with another in revokeAlert for notification
     * ids "1" to "4".
     */
    public String msg_perfect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558439);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(2131951843);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The intent must carry an extraData bundle, because the getters below are called on it
        // directly.
        Bundle args = getIntent().getBundleExtra("extraData");
        mProductItem = args.getParcelable("productSel");
        mNotification = args.getParcelable("notificationSel");
        mNotificationCard = args.getBoolean("notificationCard");

        msg_perfect = getString(2131951885);

        // Setup create alert view.
        Fragment fragment = new ProductNotificationFragment();
        // The fragment gets the same values under its own keys: productItem, notification and
        // notificationCard.
        Bundle bundle = new Bundle();
        bundle.putParcelable("productItem", mProductItem);
        bundle.putParcelable("notification", mNotification);
        bundle.putBoolean("notificationCard", mNotificationCard);
        fragment.setArguments(bundle);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.content_frame, fragment);
        transaction.commit();
    }

    // When selecting the back button in the header
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        ClickTracker.onOptionsItemSelectedEnter(item);
        try {
            // Home triggers back navigation, yet the item is still passed to the superclass below.
            if (item.getItemId() == android.R.id.home) {
                onBackPressed();
            }
            boolean handled = super.onOptionsItemSelected(item);
            // The exit call is made here and again in the catch, so it runs whether super returns
            // or throws.
            DynatraceInstrumentation.exit(DynatraceInstrumentation.CallbackType.OptionsItemSelected);
            return handled;
        } catch (Throwable e) {
            DynatraceInstrumentation.exit(DynatraceInstrumentation.CallbackType.OptionsItemSelected);
            throw e;
        }
    }

    @Override
    public void onPrimaryAction() {
        // Load conditions and valid values.
        ProgressDialogManager.getInstance().showDialog(this);

        // The two calls run in sequence: shipping means are requested only after conditions
        // succeed, and the modify screen opens only after both succeed. Every branch dismisses the
        // progress dialog shown above before it goes on or shows the error.
        NotificationHelper.loadConditions(mProductItem, this, new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject response) {
                //load shipping
                MacroUtils.updateMeansShipping(AlertActiveActivity.this, "08-00",
                        new ReceiptCallback() {

                            @Override
                            public void onReceiptReady(JsonObject response) {
                                ProgressDialogManager.getInstance().dismissDialog();
                                AlertActiveActivity.this.startModifyActivity();
                            }

                            @Override
                            public void onError(JsonObject response) {
                                // Display error message.
                                ProgressDialogManager.getInstance().dismissDialog();
                                showApiError(response, false);
                            }
                        });

            }

            @Override
            public void onError(JsonObject response) {
                // Display error message.
                ProgressDialogManager.getInstance().dismissDialog();
                showApiError(response, false);
            }
        });
    }

    @Override
    public void onSecondaryAction() {
        // Revocation runs only from the positive button; cancel just closes the dialog.
        new AlertDialog.Builder(this)
                .setMessage(getString(2131951884))
                .setPositiveButton(R.string.dialog_delete, (dialog, which) -> {
                    dialog.dismiss();
                    revokeAlert();
                })
                .setNegativeButton(R.string.btn_cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Process the revoke alert process.
     */
    public final void revokeAlert() {
        ProgressDialogManager.getInstance().showDialog(this);
        // Card alerts are revoked by resubmitting the notification with a REVOKE_ALERT process
        // type. Other alerts use a remove request built from the product's customer operation id,
        // the notification id and the session user id.
        if(mNotificationCard){
            // On this path notificationId must be non-null, since equals is called on it.
            if(mNotification.notificationId.equals("1") || mNotification.notificationId.equals("2")
                    || mNotification.notificationId.equals("3") || mNotification.notificationId.equals("4")){
                msg_perfect = getString(2131951886);
            }
            AlertProcessType processType = new AlertProcessType();
            processType.setMnemonic(AlertProcessType.AlertOperation.REVOKE_ALERT.name());
            // The process type is attached before buildAlertJson reads the notification.
            mNotification.alertProcessType = processType;
            NotificationHelper.submitAlerts(
                    NotificationHelper.buildAlertJson(mNotification, mProductItem, AlertProcessType.AlertOperation.REVOKE_ALERT),
                    mNotification.meansShipping,
                    this,
                    new ApiReceiptCallback(this));
        }else{
            ApiReceiptCallback callback = new ApiReceiptCallback(this);
            String systemUserId = BanelcoSessionHelper.getSystemUserId();
            // The message is built with the same functionality string that getFunctionality
            // returns.
            BSRequestManager.sendRequestAsync(new RemoveAlertsRequest(mProductItem.getCustomerOperationId(), mNotification.notificationId,
                            systemUserId).buildMessage("node2z@net.technisys.RF.08.00@PR.58@DB-MB-BI"),
                    callback);

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only codes 20 and 21 are forwarded to the caller and close this screen; any other result
        // code leaves it open.
        if (resultCode == 20) {
            setResult(20);
            finish();
        } else if (resultCode == 21) {
            setResult(21);
            finish();
        }
    }

    /**
     * Start modify alert activity
     */
    private void startModifyActivity() {

        Intent intent = new Intent(this, ModifyAlertActivity.class);
        Bundle args = new Bundle();
        args.putParcelable("productSel", mProductItem);
        Notification n;
        // Card alerts pass the notification received at launch; others pass the one that
        // NotificationHelper returns as associated.
        if (mNotificationCard) {
            n = mNotification;
        } else {
            n = NotificationHelper.getAssociatedNotification();
        }
        args.putParcelable("notificationSel", n);
        args.putBoolean("notificationCard", mNotificationCard);
        // Uses the same extraData keys that onCreate reads, so the modify screen gets a bundle of
        // the same shape.
        intent.putExtra("extraData", args);

        // Its result comes back through onActivityResult above.
        startActivityForResult(intent, 506);
    }

    @Override
    public void onConfirmed() {
        // 21 here and 20 in onCancelled are the same codes that onActivityResult forwards from the
        // modify screen.
        setResult(21);
        finish();
    }

    @Override
    public void onCancelled() {
        setResult(20);
        finish();
    }

    @Override
    public String getFunctionality() {
        return "node2z@net.technisys.RF.08.00@PR.58@DB-MB-BI";
    }

    @Override
    public String getScreenTitle() {
        return null;
    }
}
