/*
 * Hosts the alert-editing form: onCreate reads product, notification and a notificationCard flag
 * from the "extraData" bundle, adds the condition list from NotificationHelper and passes all four
 * to a ModifyAlertFragment. When the fragment confirms, onModifyAlertConfirmed writes condition,
 * shipping means and value into mNotification in place, then branches on the flag. With the flag
 * set, a summary dialog is built and the submit waits for its positive button. Without it, the
 * progress dialog is shown and the submit runs at once, or after a mail shipping step and a
 * shipping means refresh when a match exists. sendModifiedAlert branches on the same flag to
 * choose NotificationHelper.submitAlerts or a ModifyNotificationFromUserRequest.
 */
package ar.bramevan.custom.alertSettings;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.AlertProcessType;
import ar.bramevan.communication.services.common.entities.Condition;
import ar.bramevan.communication.services.common.entities.MeansShipping;
import ar.bramevan.communication.services.common.entities.Notification;
import ar.bramevan.custom.common.ProductItem;
import ar.bramevan.custom.widget.CustomFontTextView;

import com.qualevik.dmds.R;

import java.util.ArrayList;

import unnamed.JsonArray;
import unnamed.AlertSettingsStep;
import unnamed.BSRequestManager;
import unnamed.ConfirmationDialogFragment;
import unnamed.JsonObject;
import unnamed.MacroUtils;
import unnamed.ModifyAlertFragment;
import unnamed.ModifyNotificationFromUserRequest;
import unnamed.MoneyFormat;
import unnamed.NotificationHelper;
import unnamed.ProgressDialogManager;
import unnamed.ReceiptCallback;

public class ModifyAlertActivity extends MacroAppCompatActivity
        implements ModifyAlertFragment.ModifyAlertListener,
        ConfirmationDialogFragment.ConfirmationListener {

    // VARIABLES:
    public ProductItem mProductItem;
    /**
     * Notification being edited; it is changed in place and is read without null checks, so it
     * must be present when a confirmation arrives.
     */
    public Notification mNotification;
    public ArrayList<Condition> mConditions;
    /**
     * Selects the path in both onModifyAlertConfirmed and sendModifiedAlert: when true, a summary
     * dialog and then submitAlerts; when false, a direct request.
     */
    public boolean mNotificationCard;

    /**
     * Success message text; sendModifiedAlert replaces it for ids "1" to "4", and only on the card
     * path.
     */
    public String msg_perfect;

    // INITIALIZATION:
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131558512);

        // ACTIONBAR INIT:
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(2131951899));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // GET DATA FROM INTENT EXTRA
        Intent i = getIntent();
        Bundle subBundle = i.getBundleExtra("extraData");
        mProductItem = subBundle.getParcelable("productSel");
        mNotification = subBundle.getParcelable("notificationSel");
        mConditions = NotificationHelper.getConditions();
        msg_perfect = getString(2131951898);
        // Bundle.getBoolean returns false when the key is missing, which selects the non-card
        // path.
        mNotificationCard = subBundle.getBoolean("notificationCard");

        // FRAGMENT LOAD:
        Fragment fragment = new ModifyAlertFragment();
        Bundle args = new Bundle();
        args.putParcelable("productItem", mProductItem);
        args.putParcelable("notification", mNotification);
        args.putParcelableArrayList("conditionList", mConditions);
        args.putBoolean("notificationCard", mNotificationCard);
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

    /**
     * Static re-entry that the shipping refresh callback below uses to reach sendModifiedAlert.
     */
    public static void resumeModify(final ModifyAlertActivity activity, MeansShipping shipping) {
        activity.sendModifiedAlert(shipping);
    }


    /**
     * Sends mNotification as onModifyAlertConfirmed filled it in; the shipping argument is used
     * only by submitAlerts, while the request path relies on mNotification.meansShipping.
     */
    public final void sendModifiedAlert(MeansShipping shipping) {
        if (mNotificationCard) {
            if (mNotification.notificationId.equals("1") ||
                    mNotification.notificationId.equals("2") ||
                    mNotification.notificationId.equals("3") ||
                    mNotification.notificationId.equals("4")) {
                msg_perfect = getString(2131951901);
            }

            // Built after the condition, shipping means and value were written into mNotification,
            // so the JSON carries the user's edits.
            JsonArray jsonObject = NotificationHelper.buildAlertJson(
                    mNotification,
                    mProductItem,
                    AlertProcessType.AlertOperation.MODIFY_ALERT);

            NotificationHelper.submitAlerts(
                    jsonObject,
                    shipping,
                    this,
                    new AlertSettingsStep(ModifyAlertActivity.this));
        } else {
            String productId = mProductItem.getCustomerOperationId();
            AlertSettingsStep callback = new AlertSettingsStep(this);
            // Links the notification to the product's customer operation id before the request is
            // built.
            NotificationHelper.setCustomerOperation(mNotification, productId);
            BSRequestManager.sendRequestAsync(
                    new ModifyNotificationFromUserRequest(mNotification).withChannel(getScreenTitle()),
                    callback);
        }
    }

    // INTERFACE:
    @Override
    public void onModifyAlertConfirmed(int position, MeansShipping selectedMeansShipping, String numericValue, boolean matchExists) {
        // Position 0 means no condition
        if(position == 0)
            mNotification.condition = new Condition();
        else
            mNotification.condition = mConditions.get(position-1);

        // Position 2, for example, selects mConditions index 1 above. These writes happen before
        // either branch, so they stay in mNotification even if the dialog is cancelled.
        mNotification.meansShipping = selectedMeansShipping;
        mNotification.numericValue = numericValue;

        final MeansShipping fSelectedMeansShipping = selectedMeansShipping;

        if (mNotificationCard) {
            // Handed to onDialogConfirm from the positive button; it shows the progress dialog and
            // submits. The matchExists mail step is not used on this path.
            ResultCallback2 resultCallback = result -> {
                ProgressDialogManager.getInstance().showDialog(ModifyAlertActivity.this);
                sendModifiedAlert(fSelectedMeansShipping);
            };

            final AlertDialog dialog;
            // Summary view for the dialog, filled below with the product description, the alert
            // label and the value text.
            View messageView = View.inflate(this, 2131558580, null);

            CustomFontTextView tvProductLabel = messageView.findViewById(R.id.tv_product_label);
            tvProductLabel.setText(NotificationHelper.getProductDescription(mProductItem, this,mNotification, true));

            CustomFontTextView tvAlertLabel = messageView.findViewById(R.id.tv_alert_label);
            tvAlertLabel.setText(NotificationHelper.getProductLabel(mProductItem, this, mNotification));

            // An empty alert label is hidden rather than left as a blank line.
            if (TextUtils.isEmpty(tvAlertLabel.getText())) {
                messageView.findViewById(R.id.tv_alert_label).setVisibility(View.GONE);
            }

            CustomFontTextView tvAlertText = messageView.findViewById(R.id.tv_alert_text);

            // For alerts one or two with value 1, the amount line is hidden, and parseDouble here
            // requires a numeric value. Otherwise a non-empty value is shown through MoneyFormat
            // when isCardAlertEligible holds, or as typed.
            if (NotificationHelper.isAlertOneOrTwo(mNotification) && Double.parseDouble(mNotification.numericValue) == 1) {
                tvAlertText.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(numericValue)) {
                if (NotificationHelper.isCardAlertEligible(mNotification, mProductItem)) {
                    tvAlertText.setText(MoneyFormat.formatAmount(Double.parseDouble(numericValue)));
                } else {
                    tvAlertText.setText(numericValue);
                }
            }

            // The title is applied only if this string is non-empty.
            String title = getString(2131951879);

            if (!isFinishing() && !isFinishing()) {
                // setCancelable(false) leaves only the two buttons to close the dialog; the
                // negative one goes to onDialogDismiss, and nothing is sent.
                dialog = new AlertDialog.Builder(this)
                        .setView(messageView)
                        .setCancelable(false)
                        .setPositiveButton(2131952274,
                                (dialog1, which) -> onDialogConfirm(resultCallback, dialog1, which))
                        .setNegativeButton(R.string.btn_cancel, MacroAppCompatActivity::onDialogDismiss)
                        .create();

                if (!TextUtils.isEmpty(title)) {
                    dialog.setTitle(title);
                }

                dialog.show();
            }
        } else {
            // The progress dialog stays up until a callback dismisses it; each error branch below
            // does so.
            ProgressDialogManager.getInstance().showDialog(this);
            if (matchExists) {
                // The mail shipping step comes first, then a shipping means refresh with the
                // "08-00" key, then a lookup of the chosen means by value.
                NotificationHelper.sendMailShipping(fSelectedMeansShipping.value, this, new ReceiptCallback() {
                    @Override
                    public void onReceiptReady(JsonObject data) {
                        MacroUtils.updateMeansShipping(ModifyAlertActivity.this, "08-00", new ReceiptCallback() {
                            @Override
                            public void onReceiptReady(JsonObject data) {
                                // The refreshed entry replaces the form's shipping object for the
                                // submit; with no match, the flow ends with an empty error object.
                                MeansShipping updated = NotificationHelper.findShippingByValue(fSelectedMeansShipping.value);
                                if(updated != null)
                                    resumeModify(ModifyAlertActivity.this, updated);
                                else {
                                    ProgressDialogManager.getInstance().dismissDialog();
                                    ModifyAlertActivity.this.showApiError(new JsonObject(), false);
                                }
                            }

                            @Override
                            public void onError(JsonObject error) {
                                ProgressDialogManager.getInstance().dismissDialog();
                                ModifyAlertActivity.this.showApiError(error, false);
                            }
                        });
                    }

                    @Override
                    public void onError(JsonObject error) {
                        ProgressDialogManager.getInstance().dismissDialog();
                        ModifyAlertActivity.this.showApiError(error, false);
                    }
                });
            } else {
                // With no match, the modified alert is sent at once with the form's shipping
                // means.
                sendModifiedAlert(fSelectedMeansShipping);
            }
        }
    }


    @Override
    public void onCancelled() {
        // Finishes with result 21, and onConfirmed with 20, so the caller can tell cancel from
        // confirm.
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
    public void handleErrorAction() {
        finish();
    }


    @Override
    public String getScreenTitle() {
        // Fixed identifier that sendModifiedAlert also passes as the request channel.
        return "node2z@net.technisys.RF.08.00@PR.58@DB-MB-BI";
    }

    @Override
    public String getFunctionality() {
        return null;
    }
}
