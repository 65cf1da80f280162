/*
 * Hosts the alert-creation form: onCreate reads the selected product and notification from the
 * "extraData" bundle, takes the condition list from NotificationHelper and hands all three to an
 * InsertAlertFragment. When the fragment confirms, onAlertConfirmed shows the shared progress
 * dialog and either calls sendAlert at once or first runs a mail shipping step and a shipping
 * means refresh, then rejoins sendAlert through resumeInsert. sendAlert fills in condition,
 * shipping means and value, then submits through NotificationHelper.submitAlerts when a
 * notification was passed in, or as an InsertNotificationService request when it was not. The
 * confirmation listener methods close the screen with a result code, and the error listener closes
 * it without one.
 */
package ar.bramevan.custom.alertSettings;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.AlertProcessType;
import ar.bramevan.communication.services.common.entities.Condition;
import ar.bramevan.communication.services.common.entities.MeansShipping;
import ar.bramevan.communication.services.common.entities.Notification;
import ar.bramevan.custom.common.ProductItem;

import com.qualevik.dmds.R;

import java.util.ArrayList;

import unnamed.BSRequestManager;
import unnamed.ConfigManager3;
import unnamed.ConfirmationDialogFragment;
import unnamed.GeneralErrorFragment3;
import unnamed.InsertAlertCallback;
import unnamed.InsertAlertFragment;
import unnamed.InsertNotificationService;
import unnamed.JsonArray;
import unnamed.JsonObject;
import unnamed.MacroUtils;
import unnamed.NotificationHelper;
import unnamed.ProgressDialogManager;
import unnamed.ReceiptCallback;

public class InsertAlertActivity extends MacroAppCompatActivity
        implements InsertAlertFragment.OnInsertAlertFragmentInteractionListener,
        ConfirmationDialogFragment.ConfirmationListener,
        GeneralErrorFragment3.GeneralErrorListener {

    // VARIABLES:
    public ProductItem mProductItem;
    /**
     * Condition list from NotificationHelper; sendAlert indexes it with position-1, because
     * position 0 stands for no condition.
     */
    public ArrayList<Condition> mConditions;
    /**
     * Notification passed in by the caller; it may be null, and whether it is null decides both
     * whether a configured template is used and which submit path sendAlert takes.
     */
    public Notification mNotification;

    /**
     * Success message text; it starts from one string resource and sendAlert replaces it with
     * another when the notification id is "1" to "4".
     */
    public String msg_perfect;

    // INITIALIZATION:
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131558496);

        // ACTIONBAR INIT:
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(2131951896));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // GET DATA FROM INTENT EXTRA
        Intent i = getIntent();
        // The caller must always supply the "extraData" bundle, since the next line reads from it
        // without a null check.
        Bundle subBundle = i.getBundleExtra("extraData");
        mProductItem = subBundle.getParcelable("productSel");
        // Conditions come from NotificationHelper rather than from the intent; the same field is
        // later indexed by sendAlert.
        mConditions = NotificationHelper.getConditions();
        mNotification = subBundle.getParcelable("notificationSel");
        msg_perfect = getString(2131951881);

        // FRAGMENT LOAD:
        Fragment fragment = new InsertAlertFragment();
        Bundle args = new Bundle();
        args.putParcelable("productItem", mProductItem);
        args.putParcelableArrayList("conditionList", mConditions);
        args.putParcelable("notification", mNotification);
        fragment.setArguments(args);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.activity_container, fragment);
        transaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }


    // INTERFACE:
    @Override
    public void onAlertConfirmed(int position, MeansShipping selectedMeansShipping, String numericValue, boolean matchExists) {

        // The progress dialog stays up across the asynchronous steps; each error branch below
        // dismisses it, while the success path does not dismiss it here.
        ProgressDialogManager.getInstance().showDialog(this);
        // matchExists adds two steps before the insert: sendMailShipping with the chosen value,
        // then a shipping means refresh, after which SubmitCallback resumes sendAlert with the
        // saved arguments.
        if (matchExists)
            NotificationHelper.sendMailShipping(selectedMeansShipping.value, this, new SubmitCallback(this, selectedMeansShipping, position, numericValue));
        else
            sendAlert(position,selectedMeansShipping,numericValue);
    }

    /**
     * Static nested callbacks carry the activity and the confirmed arguments across the two
     * asynchronous steps, so sendAlert can be resumed with the same position and value.
     */
    private static class SubmitCallback implements ReceiptCallback {
        private final InsertAlertActivity activity;
        private final MeansShipping shipping;
        private final int position;
        private final String numericValue;

        SubmitCallback(InsertAlertActivity activity, MeansShipping shipping, int position, String numericValue) {
            this.activity = activity;
            this.shipping = shipping;
            this.position = position;
            this.numericValue = numericValue;
        }

        @Override
        public void onReceiptReady(JsonObject data) {
            // After the mail step the shipping means are refreshed with the "08-00" key; the
            // nested callback receives this object to reach the saved activity, position and
            // value.
            MacroUtils.updateMeansShipping(activity, "08-00", new ShippingRetryCallback(this));
        }

        @Override
        public void onError(JsonObject error) {
            ProgressDialogManager.getInstance().dismissDialog();
            activity.showApiError(error, false);
        }

        private static class ShippingRetryCallback implements ReceiptCallback {
            private final SubmitCallback submitCallback;

            ShippingRetryCallback(SubmitCallback submitCallback) {
                this.submitCallback = submitCallback;
            }

            @Override
            public void onReceiptReady(JsonObject data) {
                // The shipping means is looked up again by value after the refresh, so the insert
                // uses the refreshed object rather than the one the form returned; with no match,
                // the insert stops with an empty error object.
                MeansShipping updated = NotificationHelper.findShippingByValue(submitCallback.shipping.value);

                if(updated != null) {
                    resumeInsert(submitCallback.activity, submitCallback.position, updated, submitCallback.numericValue);
                } else {
                    ProgressDialogManager.getInstance().dismissDialog();
                    submitCallback.activity.showApiError(new JsonObject(), false);
                }
            }

            @Override
            public void onError(JsonObject error) {
                ProgressDialogManager.getInstance().dismissDialog();
                submitCallback.activity.showApiError(error, false);
            }
        }
    }

    /**
     * Static entry that the retry callback uses to re-enter sendAlert on the given activity.
     */
    public static void resumeInsert(InsertAlertActivity activity, int position, MeansShipping shipping, String numericValue) {
        activity.sendAlert(position, shipping, numericValue);
    }

    /**
     * Expects the progress dialog to be showing already; the configuration failure branch
     * dismisses it before reporting the error.
     */
    public final void sendAlert(int position, MeansShipping selectedMeansShipping, String numericValue) {
        // Without a notification, a template is read from the configuration and sent as a new one
        Notification notification = mNotification;
        if (notification == null) {
            JsonObject json;

            try {
                ConfigManager3 config = ConfigManager3.getInstance();
                // The returned string is used as the key of the template array read on the next
                // line.
                String file = config.getValue("wf.availableNotifications", "08-00");
                // Only the first array entry is used. Any failure here, including a missing key, a
                // failed cast or an empty array, ends the insert with an error.
                JsonArray cuentas = (JsonArray) config.getValue(file);
                json = cuentas.getJsonObject(0).getJsonObject("notification");
            } catch (Exception e) {
                e.printStackTrace();
                ProgressDialogManager.getInstance().dismissDialog();
                showApiError(new JsonObject(), false);
                return;
            }

            // The template becomes a fresh Notification that the lines below fill in;
            // mNotification stays null, which sends this case down the InsertNotificationService
            // branch.
            notification = new Notification(json);
        }

        // Position 0, or an alert NotificationHelper reports as one or two, gets a new empty
        // Condition; otherwise, for example, position 3 selects mConditions index 2.
        if(position == 0 || NotificationHelper.isAlertOneOrTwo(mNotification))
            notification.condition = new Condition();
        else
            notification.condition = mConditions.get(position-1);

        notification.meansShipping = selectedMeansShipping;
        notification.numericValue = numericValue;

        // Tested on mNotification, not on the local, so a notification built from the template
        // always takes the else branch.
        if (mNotification != null) {
            // Alerts 1 to 4 get a different success message
            if (mNotification.notificationId.equals("1") ||
                    mNotification.notificationId.equals("2") ||
                    mNotification.notificationId.equals("3") ||
                    mNotification.notificationId.equals("4")) {
                msg_perfect = getString(2131951882);
            }

            // Here the local and mNotification are the same object, so the JSON includes the
            // condition, shipping means and value just written.
            JsonArray jsonObject = NotificationHelper.buildAlertJson(
                    mNotification,
                    mProductItem,
                    AlertProcessType.AlertOperation.INSERT_ALERT);

            NotificationHelper.submitAlerts(
                    jsonObject,
                    selectedMeansShipping,
                    this,
                    new InsertAlertCallback(InsertAlertActivity.this));
        } else {
            String productId = mProductItem.getCustomerOperationId();
            InsertAlertCallback callback = new InsertAlertCallback(this);
            // Links the notification to the product's customer operation id before the request is
            // built.
            NotificationHelper.setCustomerOperation(notification, productId);
            // The request is tagged with the screen title as its channel and sent asynchronously;
            // InsertAlertCallback receives the reply.
            BSRequestManager.sendRequestAsync(
                    new InsertNotificationService(notification).withChannel(getScreenTitle()),
                    callback);
        }
    }

    @Override
    public void onCancelled() {
        // onCancelled and onConfirmed finish with different result codes, 21 and 20, so the
        // calling screen can tell the two outcomes apart.
        setResult(21);
        finish();
    }

    @Override
    public void onConfirmed() {
        setResult(20);
        finish();
    }

    /**
     * The error sheet replaced the form and blocked back, so its button closes the screen without
     * a result code; the alert list stays open.
     */
    public void onErrorAcknowledged() {
        finish();
    }


    @Override
    public String getScreenTitle() {
        // Fixed identifier that sendAlert also passes as the request channel.
        return "node2z@net.technisys.RF.08.00@PR.58@DB-MB-BI";
    }

    @Override
    public String getFunctionality() {
        return null;
    }
}
