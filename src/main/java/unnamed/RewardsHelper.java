/*
 * Static helpers for a points payment flow. requestPaymentInfo fetches string-entry parameters and
 * caches them under wf.stringEntries for the activity's functionality. showConfirmDialog leads to
 * onPaymentConfirmed. That method reads a conversion factor back from the cache under the fixed
 * functionality "RF-17-00", builds a token request with session user data and available points,
 * and opens the returned URL. The point getters read cached totals and default to "0".
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;

import androidx.appcompat.app.AlertDialog;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.SystemUser;

public class RewardsHelper {

    /**
     * Prefix for cached point totals, extended with ".pointsToExpire" or ".availablePoints" by the
     * getters below.
     */
    public static final String TOTAL_POINTS = "wf.totalPoints";
    public static final String WF_STRING_ENTRIES = "wf.stringEntries";

    public static final String CUSTOMER_NOT_EXISTS = "CUSTOMER_NOT_EXISTS";
    public static final String NOT_SUBSCRIBED = "NOT_SUBSCRIBED";

    public static void requestPaymentInfo(
            final Boolean easyPaymentItemsInfoRequested, final MacroAppCompatActivity activity,
            final ReceiptCallback callback) {

        // The flag picks which parameter list is requested. A null Boolean throws
        // NullPointerException when unboxed here.
        final String params = easyPaymentItemsInfoRequested ? "PYPHAB|FCTPYP" : "DSPHAB|FCTDSP";
        StringEntryParametersRequest r = new StringEntryParametersRequest("BVI", params, null, null);
        r.execute(activity.getScreenTitle(), new ReceiptCallback() {

            @Override
            public void onReceiptReady(JsonObject responseBody) {
                String functionality = activity.getFunctionality();
                try {
                    ConfigManager3 c = ConfigManager3.getInstance();
                    // The cached entries are later searched by onPaymentConfirmed, which reads
                    // them under "RF-17-00". A factor is found there only when the entries were
                    // stored under that functionality.
                    JsonUtils.storeValue(responseBody.get("stringEntries"),
                                 c.buildPath(WF_STRING_ENTRIES, functionality), c.context);
                } catch (Exception e) {
                    // we drop this data in this case
                    e.printStackTrace();
                }
                // The body is forwarded even when caching failed.
                callback.onReceiptReady(responseBody);
            }

            @Override
            public void onError(JsonObject token) {
                callback.onError(token);
            }
        });
    }

    public static void showInfoDialog(MacroAppCompatActivity activity) {

        // The message is built as HTML: a bold heading, then a paragraph, both from string
        // resources. Both buttons only dismiss the dialog.
        StringBuilder message = CommonHelpers.newStringBuilder("<b>")
                .append(activity.getString(2131954505)).append("</b><br><br>")
                .append(activity.getString(2131954506)).append("<br><br>");

        new AlertDialog.Builder(activity)
                .setMessage(Html.fromHtml(message.toString()))
                .setPositiveButton(R.string.btn_continue, (dialog1, which) -> dialog1.dismiss())
                .setNegativeButton(R.string.btn_cancel, (dialog1, which) -> dialog1.dismiss())
                .show();
    }

    public static void showConfirmDialog(Boolean easyPaymentItemsInfoRequested, MacroAppCompatActivity activity) {

        String paymentType = easyPaymentItemsInfoRequested
                ? activity.getString(2131954483)
                : activity.getString(2131954457);
        StringBuilder message = CommonHelpers.newStringBuilder("<b>").append(paymentType).append("</b><br><br>");
        // The extra paragraph appears only for the non-easy-payment option.
        if (!easyPaymentItemsInfoRequested) {
            message.append(activity.getString(2131954508)).append("<br><br>");
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(Html.fromHtml(message.toString()));
        // Only the positive button continues the flow, passing the same flag on.
        builder.setPositiveButton("Aceptar", (dialog, which) -> {
            onPaymentConfirmed(activity, easyPaymentItemsInfoRequested, dialog, which);
        });
        builder.setNegativeButton(R.string.btn_cancel, (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    public static void onPaymentConfirmed(
            final MacroAppCompatActivity activity, final Boolean easyPaymentItemsInfoIsRequested,
            final DialogInterface dialog, final int which) {
        // The confirm dialog closes before the progress dialog opens. Every callback path below
        // dismisses the progress dialog.
        dialog.dismiss();
        ProgressDialogManager.getInstance().showDialog(activity);
        if (easyPaymentItemsInfoIsRequested) {

            ReceiptCallback callback = new ReceiptCallback() {
                @Override
                public void onReceiptReady(JsonObject responseBody) {
                    ProgressDialogManager.getInstance().dismissDialog();
                    try {
                        // Expects the response to carry token.value as a URL. If the field is
                        // missing, the WrappedException2 is printed and no activity is started;
                        // the progress dialog is already gone.
                        String url = responseBody.getObject("token").getString("value");
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        activity.startActivity(intent);
                    } catch (WrappedException2 e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(JsonObject token) {
                    ProgressDialogManager.getInstance().dismissDialog();
                    activity.showApiError(token, false);
                }
            };

            GenericParamsBuilder data = new GenericParamsBuilder();
            String data2 = "";
            try {

                ConfigManager3 c = ConfigManager3.getInstance();
                // Scans the cached entries for key FCTPYP, and the last match wins. With no array
                // or no match, the factor stays "". For example, entries keyed A, FCTPYP(value
                // "v") and B give "v".
                JsonArray array = (JsonArray) c.getValue(c.buildPath(WF_STRING_ENTRIES, "RF-17-00"));
                for (int i = 0; array != null && i < array.length(); i++) {
                    JsonObject stringEntry = array.getObject(i).getObject("stringEntry");
                    String key = stringEntry.getString("key");
                    if ("FCTPYP".equals(key)) {
                        data2 = stringEntry.getString("value");
                    }
                }
            } catch (WrappedException2 e) {
                e.printStackTrace();
            }
            data.setConversionFactor(data2);
            data.setServerName("srvprep-hb-t1");

            SystemUser systemUser = new SystemUser();
            // The user identity and name come from the session helper at the moment of
            // confirmation.
            systemUser.userId = BanelcoSessionHelper.getUserId();
            Customer customer = new Customer();
            customer.firstName1 = BanelcoSessionHelper.getFirstName();
            customer.lastName1 = BanelcoSessionHelper.getLastName();
            systemUser.customer = customer;

            // Besides returning the value, this call also writes the points to other cache paths;
            // see getAvailablePoints.
            String points = getAvailablePoints();
            // The ForwardingResultCallback wraps the callback above, which handles both success
            // and error.
            new ProcessTokenRequest2(data, systemUser, points).execute(activity.getScreenTitle(), new ForwardingResultCallback(callback));
        } else {

            // Mirrors the easy-payment branch but looks up FCTDSP and sends ProcessTokenRequest
            // instead of ProcessTokenRequest2.
            ReceiptCallback callback = new ReceiptCallback() {

                @Override
                public void onReceiptReady(JsonObject responseBody) {
                    ProgressDialogManager.getInstance().dismissDialog();
                    ProgressDialogManager.getInstance().dismissDialog();
                    try {
                        String url = responseBody.getObject("token").getString("value");
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        activity.startActivity(intent);
                    } catch (WrappedException2 e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(JsonObject token) {
                    ProgressDialogManager.getInstance().dismissDialog();
                    activity.showApiError(token, false);
                }
            };

            GenericParamsBuilder data = new GenericParamsBuilder();
            String data2 = "";
            try {

                ConfigManager3 c = ConfigManager3.getInstance();
                JsonArray array = (JsonArray) c.getValue(c.buildPath(WF_STRING_ENTRIES, "RF-17-00"));
                for (int i = 0; array != null && i < array.length(); i++) {
                    JsonObject stringEntry = array.getObject(i).getObject("stringEntry");
                    String key = stringEntry.getString("key");
                    // Only the FCTDSP entry is used on this branch. As above, the last match wins
                    // and the default is "".
                    if ("FCTDSP".equals(key)) {
                        data2 = stringEntry.getString("value");
                    }
                }
            } catch (WrappedException2 e) {
                e.printStackTrace();
            }
            data.setConversionFactor(data2);
            data.setServerName("srvprep-hb-t1");

            SystemUser systemUser = new SystemUser();
            systemUser.userId = BanelcoSessionHelper.getUserId();
            Customer customer = new Customer();
            customer.firstName1 = BanelcoSessionHelper.getFirstName();
            customer.lastName1 = BanelcoSessionHelper.getLastName();
            systemUser.customer = customer;

            String points = getAvailablePoints();
            new ProcessTokenRequest(data, systemUser, points).execute(activity.getScreenTitle(), new ForwardingResultCallback(callback));
        }
    }

    public static String getPointsToExpire() {
        ConfigManager3 c = ConfigManager3.getInstance();
        String path = c.buildPath(TOTAL_POINTS + ".pointsToExpire", "RF-17-00");
        // A cached value that is not a String would throw ClassCastException here.
        String value = (String) c.getValue(path);
        if (value == null) {
            // A missing value is reported as "0".
            value = "0";
        }
        return value;
    }

    public static String getAvailablePoints() {
        ConfigManager3 c = ConfigManager3.getInstance();
        String path = c.buildPath(TOTAL_POINTS + ".availablePoints", "RF-17-00");
        String value = (String) c.getValue(path);
        if (value != null) {
            try {
                String macroPremiaStatusPath = "us.macroPremia.reload";
                // When a value exists, it is copied to us.totalPoints.availablePoints and
                // us.macroPremia.reload is set to "true". Storage failures are ignored and the
                // value is still returned.
                JsonUtils.storeValue(value, "us.totalPoints.availablePoints",
                                   ConfigManager3.getInstance().context);
                JsonUtils.storeValue("true", macroPremiaStatusPath,
                                   ConfigManager3.getInstance().context);
            } catch (Exception e) {
                // errors are ignored
            }
        } else {
            // When no value is cached, nothing is stored and "0" is returned.
            value = "0";
        }
        return value;
    }
}
