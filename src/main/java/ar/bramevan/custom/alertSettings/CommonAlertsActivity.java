/*
 * Shared alert logic for a selected product, meant for screens that implement
 * ProductAdapter.ItemClickListener; onCreate sets no layout of its own. handleProductSelection
 * shows a progress dialog and picks a route. Eligible cards send an AlertCardRequest and then
 * loadAlerts. All other products go through fetchNotifications, whose success reaches
 * checkNotificationsAndOpen, and a configuration lookup decides whether to open the alert screen
 * directly or load conditions. The open* helpers start AlertSelectionActivity or
 * InsertAlertActivity, and results 20 and 21 come back through onActivityResult, which ends this
 * screen with the same code.
 */
package ar.bramevan.custom.alertSettings;

import android.content.Intent;
import android.os.Bundle;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.common.CardItem;
import ar.bramevan.custom.common.ProductItem;

import unnamed.AlertCallback;
import unnamed.AlertCardRequest;
import unnamed.AlertsCallback;
import unnamed.BanelcoSessionHelper;
import unnamed.JsonArray;
import unnamed.ConfigManager3;
import unnamed.MassiveSelectNotificationRequest;
import unnamed.NotificationHelper;
import unnamed.NotificationSettingsDecorator;
import unnamed.NotificationsDecorator;
import unnamed.ProductAdapter;
import unnamed.ProgressDialogManager;
import unnamed.ReceiptCallback;
import unnamed.JsonObject;

public class CommonAlertsActivity extends MacroAppCompatActivity implements ProductAdapter.ItemClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getScreenTitle() {
        return "node2z@net.technisys.RF.08.00@PR.58@DB-MB-BI";
    }

    @Override
    public String getFunctionality() {
        // No functionality code is reported for this screen, unlike the 08-00 used by
        // AlertSettingsActivity.
        return null;
    }

    /**
     * Reads "wf.availableNotifications" for functionality 08-00; a null or empty array means
     * nothing is available. Any exception, such as a ClassCastException when the value is not a
     * JsonArray, is printed and leaves the flag false, so the conditions route is taken.
     */
    public static void checkNotificationsAndOpen(CommonAlertsActivity commonAlertsActivity, ProductItem productItem){
        boolean hasNoAvailable = false;
        try {
            ConfigManager3 configManager = ConfigManager3.getInstance();
            JsonArray notificationsArray = (JsonArray) configManager.getValue(configManager.buildKey("wf.availableNotifications", "08-00"));
            hasNoAvailable = notificationsArray == null || notificationsArray.length() == 0;
        } catch (Exception e){
            e.printStackTrace();
        }

        // When nothing is available, the progress dialog is closed here and the associated
        // notification opens with false. Otherwise the dialog stays up for AlertCallback to
        // handle.
        if (hasNoAvailable) {
            ProgressDialogManager.getInstance().dismissDialog();
            NotificationHelper.openAlertActivity(commonAlertsActivity, productItem, NotificationHelper.getAssociatedNotification(),
                    false);
        } else {
                NotificationHelper.loadConditions(productItem, commonAlertsActivity, new AlertCallback(commonAlertsActivity,
                        productItem, false));
        }
    }

    /**
     * Unlike checkNotificationsAndOpen, this passes the caller's flag straight into AlertCallback
     * without reading the configuration.
     */
    public static void loadAlerts(final CommonAlertsActivity commonAlertsActivity, final ProductItem productItem, final boolean hasNoAvailable){
        NotificationHelper.loadConditions(productItem, commonAlertsActivity, new AlertCallback(commonAlertsActivity,
                productItem, hasNoAvailable));
    }

    public void handleProductSelection(ProductItem productItem) {
        ProgressDialogManager.getInstance().showDialog(this);
        if (productItem instanceof CardItem){
            // Non-Master debit, credit and additional cards load their alerts through the card request
            if ((BanelcoSessionHelper.ProductFamily.DEBIT_CARD.productFamilyMnemonic.equals(productItem.productFamilyMnemonic)
                    || (BanelcoSessionHelper.ProductFamily.CREDIT_CARD.productFamilyMnemonic.equals(productItem.productFamilyMnemonic)
                            && !"MASTER".equalsIgnoreCase(((CardItem) productItem).brand))
                    || "ADDITIONAL".equals(((CardItem) productItem).creditCardCategory))
                    && !"MASTER".equalsIgnoreCase(((CardItem) productItem).brand)) {
                // Example: a credit card with brand "VISA" and category "ADDITIONAL" uses role
                // ADDITIONAL. A debit card with a null category uses HOLDER. Any card branded
                // "MASTER", in any case, fails the final check and goes to fetchNotifications
                // instead.
                final String role = "ADDITIONAL".equals (((CardItem) productItem).creditCardCategory) ? "ADDITIONAL" : "HOLDER";
                String operationId = productItem.getCustomerOperationId();
                final ReceiptCallback callback = new ReceiptCallback() {
                    @Override
                    public void onReceiptReady(JsonObject receiptData) {
                    // On success the card route loads conditions with the flag set to true,
                    // skipping the configuration check that fetchNotifications performs.
                    loadAlerts(CommonAlertsActivity.this, productItem, true);
                    }

                    @Override
                    public void onError(JsonObject receiptData) {
                        ProgressDialogManager.getInstance().dismissDialog();
                        showApiError(receiptData, false);
                    }
                };
                // This request uses getUserId, while fetchNotifications uses getSystemUserId.
                String systemUserId = BanelcoSessionHelper.getUserId();
                AlertCardRequest request = new AlertCardRequest(operationId, systemUserId, role);
                request.send(this.getScreenTitle(), new NotificationSettingsDecorator(callback));
            } else {
                fetchNotifications(productItem);
            }
        } else {
            fetchNotifications(productItem);
        }
    }

    public final void fetchNotifications(final ProductItem productItem){
        String operationId = productItem.getCustomerOperationId();
        final ReceiptCallback callback = new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject receiptData) {
                checkNotificationsAndOpen(CommonAlertsActivity.this, productItem);
            }

            @Override
            public void onError(JsonObject receiptData) {
                ProgressDialogManager.getInstance().dismissDialog();
                showApiError(receiptData, false);
            }
        };
        String systemUserId = BanelcoSessionHelper.getSystemUserId();
        MassiveSelectNotificationRequest request = new MassiveSelectNotificationRequest(operationId, systemUserId);
        request.send(this.getScreenTitle(), new NotificationsDecorator(callback));
    }

    /**
     * Factory for AlertsCallback; the constructor takes the category flag before the product, the
     * reverse of this method's parameter order.
     */
    public static ReceiptCallback createMeansCallback(final CommonAlertsActivity commonCardsActivity, final ProductItem productItem, final boolean hasCustomCategory){
        return new AlertsCallback(commonCardsActivity, hasCustomCategory, productItem);
    }

    public static void openSelectionActivity(CommonAlertsActivity commonCardsActivity,
                                              ProductItem product){
        Intent alertActivity = new Intent(commonCardsActivity, AlertSelectionActivity.class);

        Bundle data = new Bundle();
        data.putParcelable("productSel", product);
        alertActivity.putExtra("extraData", data);
        // Request code 600 is not checked on return; onActivityResult looks only at the result
        // code.
        commonCardsActivity.startActivityForResult(alertActivity, 600);
    }

    public static void openInsertActivity(CommonAlertsActivity commonCardsActivity,
                                              ProductItem product){
        Intent insertActivity = new Intent(commonCardsActivity, InsertAlertActivity.class);

        Bundle data = new Bundle();
        data.putParcelable("productSel", product);
        insertActivity.putExtra("extraData", data);
        commonCardsActivity.startActivityForResult(insertActivity, 506);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result 20 or 21 from a child finishes this screen with the same code, so a confirmation
        // or cancellation deep in the flow closes each screen in turn; other codes keep it open.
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
