/*
 * Runs the alert setup for one selected card. onCreate reads the product from the launching
 * intent's "extraData" bundle, works out whether it is an additional card, and puts the
 * shipping-email fragment into the content container. That fragment calls back into
 * onNotificationRead and onShippingConfirmed. A confirmed shipping may first register an email
 * address and then modifies the alerts; on success, showFragment swaps in a confirmation fragment.
 * The confirmation callbacks, and results relayed from InsertAlertActivity, close this screen with
 * result 20 or 21 for its caller. mProductItem and isAdditional are set only in onCreate and are
 * read later by showInfoDialog.
 */
package ar.bramevan.custom.alertSettings;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.MeansShipping;
import ar.bramevan.communication.services.common.entities.Notification;
import ar.bramevan.custom.common.CardItem;
import ar.bramevan.custom.common.ProductItem;
import ar.bramevan.custom.widget.CustomFontTextView;

import com.qualevik.dmds.R;

import unnamed.BanelcoSessionHelper;
import unnamed.ClickTracker;
import unnamed.ConfirmationDialogFragment;
import unnamed.CommonHelpers;
import unnamed.DynatraceInstrumentation;
import unnamed.NotificationHelper;
import unnamed.ProgressDialogManager;
import unnamed.ReceiptCallback;
import unnamed.JsonObject;
import unnamed.ShippingEmailFragment;

public class AlertSelectionActivity extends MacroAppCompatActivity implements ShippingEmailFragment.ShippingListener, ConfirmationDialogFragment.ConfirmationListener {

	/**
	 * Selected product taken from the launching intent; it is handed to the email fragment and
	 * read again by showInfoDialog.
	 */
	public ProductItem mProductItem;
	/**
	 * True only when the card's category is exactly "ADDITIONAL"; it chooses the toolbar title and
	 * the texts of the info dialog.
	 */
	public Boolean isAdditional;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.act_common_alerts);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.common_alerts_title));
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The caller must supply a bundle under "extraData" holding a "productSel" parcelable, as
        // CommonAlertsActivity.openSelectionActivity does; without the bundle the next line throws
        // a NullPointerException.
        Bundle extraBundle = getIntent().getBundleExtra("extraData");
        mProductItem = extraBundle.getParcelable("productSel");
        // The cast assumes every product opened here is a CardItem; any other ProductItem throws a
        // ClassCastException.
        CardItem cardSelected = (CardItem) mProductItem;
        // Calling equals on the constant means a null category gives false instead of throwing.
        isAdditional = "ADDITIONAL".equals(cardSelected.creditCardCategory);

        // Additional cards replace the generic alerts title set above with their own title.
        if (isAdditional) {
            toolbar.setTitle(getString(R.string.fixed_term_alerts_title));
        }


		// The email fragment receives the product under "productItem" and reports back through
		// this activity's ShippingListener methods.
		Fragment fragment = new ShippingEmailFragment();
		Bundle args = new Bundle();
		args.putParcelable("productItem", mProductItem);
		fragment.setArguments(args);

		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		// Uses replace so the container holds a single fragment; showFragment later replaces this
		// same container with the confirmation fragment.
		fragmentTransaction.replace(R.id.act_common_alerts_fragment, fragment);
		fragmentTransaction.commit();
	}

	/**
	 * Static helper that takes the activity explicitly. It hides the back button, then shows the
	 * given message in a confirmation fragment in the shared container.
	 */
	public static void showFragment(AlertSelectionActivity alertSelectionActivity, String message){

        alertSelectionActivity.hideBackButton();
		Fragment fragment = ConfirmationDialogFragment.withMessage(message);
		FragmentManager fragmentManager = alertSelectionActivity.getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.replace(R.id.act_common_alerts_fragment, fragment);
		fragmentTransaction.commit();
	}

    @Override
    public String getScreenTitle() {
        return "node2z@net.technisys.RF.08.05@PR.58@DB-MB-BI";
    }

    @Override
    public String getFunctionality() {
        return "08-05";
    }

    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_help, menu);
		return true;
	}

	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The entry hook and the finally block bracket the handler, so the exit event is recorded
        // even if a branch throws.
        DynatraceInstrumentation.onOptionsItemSelectedEnter(item);
        try {
            int itemId = item.getItemId();
            if (itemId == android.R.id.home) {
                onBackPressed();
            } else if (itemId == butterknife.R.id.info) {
                showInfoDialog();
            }
            return super.onOptionsItemSelected(item);
        } finally {
            ClickTracker.exit(ClickTracker.Event.OptionsItemSelected);
        }
    }

    public final void showInfoDialog(){
        View contentView = View.inflate(this, R.layout.dialog_info_bancaria, null);
        CustomFontTextView txtInfoBancaria = contentView.findViewById(R.id.txt_info_bancaria);
        CustomFontTextView txtInfoBancariaDesc = contentView.findViewById(R.id.txt_info_bancaria_desc);
        CustomFontTextView txtAlertTitleDis = contentView.findViewById(R.id.txt_alert_title_dis);
        CustomFontTextView txtAlertInformationDis = contentView.findViewById(R.id.txt_alert_information_dis);
        CustomFontTextView txtMessagesDesc = contentView.findViewById(R.id.txt_messages_desc);


        // Boxed holders for one visibility constant and three string resource ids, all chosen by
        // isAdditional; setText below receives resource ids, not text.
        Integer bankInfoTermVisibility;

        Integer alertTitleDis;
        Integer alertInformationDis;
        Integer messagesDis;

        // Additional cards hide the bank-information title and description and use the
        // additional-card wording; all other cards show them and use the standard texts.
        if (isAdditional){
            bankInfoTermVisibility = View.GONE;
            alertTitleDis = R.string.txt_alert_title_dis;
            alertInformationDis = R.string.txt_alert_information_dis_additional;
            messagesDis = R.string.txt_messages_dis_aditional;
        } else {
            bankInfoTermVisibility = View.VISIBLE;
            alertTitleDis = R.string.txt_alert_title_dis_1;
            alertInformationDis = R.string.txt_alert_information_dis;
            messagesDis = R.string.txt_messages_dis;
        }

        txtInfoBancaria.setVisibility(bankInfoTermVisibility);
        txtInfoBancariaDesc.setVisibility(bankInfoTermVisibility);
        txtAlertTitleDis.setText(alertTitleDis);
        txtAlertInformationDis.setText(alertInformationDis);
        txtMessagesDesc.setText(messagesDis);


        // The card section is shown when the product family matches the credit-card mnemonic or
        // the cardType equals the literal credit-card label; otherwise the accounts section is
        // shown. This is another cast to CardItem.
        if (BanelcoSessionHelper.ProductFamily.CREDIT_CARD.productFamilyMnemonic.equals(mProductItem.productFamilyMnemonic)
                || "Tarjeta de cr\u00e9dito".equals(((CardItem)mProductItem).cardType)){
            CommonHelpers.setVisibilityPair(contentView, R.id.txt_info_tarjetas, View.VISIBLE,
                    R.id.txt_info_cuentas, View.GONE);
        } else {
            CommonHelpers.setVisibilityPair(contentView, R.id.txt_info_cuentas, View.VISIBLE,
                    R.id.txt_info_tarjetas, View.GONE);
        }
        // Skips the dialog while the activity is finishing, so no window is attached to an
        // activity that is being torn down.
        if (!isFinishing()){
            new AlertDialog.Builder(this)
                    .setView(contentView)
                    .setCancelable(false)
                    .setPositiveButton(R.string.btn_aceptar, (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .show();
        }
    }

	@Override
	public void onNotificationRead(ProductItem productItem, Notification notification) {
		// A product with an active notification goes straight to the alert screen. Otherwise the
		// registered email shipping is attached to the notification and InsertAlertActivity is
		// started, and its result comes back through onActivityResult.
		if (notification.hasActiveNotification){
			NotificationHelper.openAlertActivity(this, productItem, notification, true);
		} else {
			notification.meansShipping = NotificationHelper.getRegisteredEmailShipping();
			Intent insertIntent = new Intent(this, InsertAlertActivity.class);

			Bundle data = new Bundle();
			data.putParcelable("productSel", productItem);
			data.putParcelable("notificationSel", notification);
			data.putBoolean("notificationCard", true);
			insertIntent.putExtra("extraData", data);
			// onActivityResult does not check request code 506; only the result code decides what
			// happens.
			this.startActivityForResult(insertIntent, 506);
		}
	}

	@Override
	public void onShippingConfirmed(String operationId, MeansShipping meansShipping, boolean isEmail) {
		// The email path chains two calls: sendMailShipping must succeed before modifyAlerts runs.
		// The progress dialog stays up across both and is dismissed in whichever final callback
		// fires. The non-email path calls modifyAlerts alone.
		if (isEmail){
			ProgressDialogManager.getInstance().showDialog(this);
			NotificationHelper.sendMailShipping(meansShipping.value, this, new ReceiptCallback() {
				@Override
				public void onReceiptReady(JsonObject receiptData) {
					NotificationHelper.modifyAlerts(operationId, meansShipping, AlertSelectionActivity.this, new ReceiptCallback() {
						@Override
						public void onReceiptReady(JsonObject receiptData) {
                            ProgressDialogManager.getInstance().dismissDialog();
                            // A successful reply can still report notifications that were not
                            // processed; this is treated as a failure and shows the API error
                            // instead of the success fragment.
                            if (NotificationHelper.hasNonProcessedNotifications(receiptData)) {
                                ProgressDialogManager.getInstance().dismissDialog();
                                AlertSelectionActivity.this.showApiError(receiptData, false);
                            } else {
                                showFragment(AlertSelectionActivity.this, AlertSelectionActivity.this.getString(R.string.txt_success_alerts));
                            }
						}

						@Override
						public void onError(JsonObject receiptData) {
							ProgressDialogManager.getInstance().dismissDialog();
							showApiError(receiptData, false);
						}
					});
				}

				@Override
				public void onError(JsonObject receiptData) {
					ProgressDialogManager.getInstance().dismissDialog();
					AlertSelectionActivity.this.showApiError(receiptData, false);
				}
			});
		} else {
			ProgressDialogManager.getInstance().showDialog(this);
			NotificationHelper.modifyAlerts(operationId, meansShipping, this, new ReceiptCallback() {
				@Override
				public void onReceiptReady(JsonObject receiptData) {
                    ProgressDialogManager.getInstance().dismissDialog();
                    if (NotificationHelper.hasNonProcessedNotifications(receiptData)) {
						// The non-email path reports unprocessed notifications through
						// showErrorMessage. The text comes from getErrorDescription, with
						// getErrorMessage's result passed as its second argument.
						showErrorMessage(NotificationHelper.getErrorDescription(receiptData, getErrorMessage(receiptData)), false);
                    } else {
                        showFragment(AlertSelectionActivity.this, getString(R.string.txt_success_alerts));
                    }
                }

				@Override
				public void onError(JsonObject receiptData) {
					ProgressDialogManager.getInstance().dismissDialog();
					showApiError(receiptData, false);
				}
			});
		}
	}

    @Override
    public void onConfirmed() {
        // Result 20 means confirmed; AlertSettingsActivity finishes when it receives 20, and
        // CommonAlertsActivity passes 20 on to its own caller.
        setResult(20);
        finish();
    }

    @Override
    public void onCancelled() {
        // Result 21 means cancelled and is passed on by CommonAlertsActivity in the same way.
        setResult(21);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from the insert screen are passed upward by result code alone; any other code,
        // including a plain back press in the child, leaves this screen open.
        switch (resultCode){
            case 20:
                setResult(20);
                finish();
                break;
            case 21:
                setResult(21);
                finish();
            default:
                break;
        }
    }
}
