/*
 * Static helpers around the RF-13-20 data held by ConfigManager3. Readers walk its JSON for
 * quotations, transaction data and keyed string entries, a writer stores values under keys derived
 * from the same identifier, and one method sends an asynchronous service request. showHoursDialog
 * builds on getStringEntries to render the hours dialog, and two further helpers reshape amounts
 * and link text for display. Each reader catches its lookup exception, prints the trace and
 * returns a default: null, "0", an empty object or the map built so far.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.buyCurrency.model.StringEntry;
import ar.bramevan.custom.widget.CustomFontTextView;

import java.util.HashMap;

public class BankingHelper {

    /**
     * Keys matched against the key of each stringEntry in the RF-13-20 stringEntries array;
     * getStringEntries copies exactly these eight into its map.
     */
    public static final String HOMCBV = "HOMCBV";
    public static final String MTVMBV = "MTVMBV";
    public static final String MTCMBV = "MTCMBV";
    public static final String HBVCOM = "HBVCOM";
    public static final String HBVVEN = "HBVVEN";
    public static final String HDMABV = "HDMABV";
    public static final String HHMABV = "HHMABV";
    public static final String MOMIBV = "MOMIBV";
    public static final String SERVER_TIME = "serverTime";
    public static final String WF_KEY = "wf.key";

    /**
     * Stores the value under a key that ConfigManager3 builds from the given key and RF-13-20. Any
     * failure is printed and swallowed, so the caller cannot tell whether the write happened.
     */
    public static void postValue(String key, Object value) {
        try {
            ConfigManager3 configManager = ConfigManager3.getInstance();
            JsonUtils.storeValue(value, configManager.buildKey(key, "RF-13-20"), configManager.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the request built by SingleSelectStringService for the fixed node without blocking;
     * the outcome reaches resultCallback through an ErrorReportingCallback wrapper.
     */
    public static void sendServiceRequest(ReceiptCallback resultCallback) {
        MessageBuilder messageBuilder = new SingleSelectStringService();
        String node = "node57z@net.technisys.RF.13.20@PR.58@DB-MB-BI";

        ErrorReportingCallback callback = new ErrorReportingCallback(resultCallback);
        BSRequestManager.sendRequestAsync(messageBuilder.buildMessage(node), callback);
    }

    /**
     * Normalises a displayed amount before MoneyFormat formats it: whitespace is removed, currency
     * marks are dropped, thousands dots are removed and the decimal comma becomes a dot. For " U$S
     * 1.234,50" the text passed on is "1234.50". Null or empty input comes back unchanged, and if
     * formatting throws, the whitespace-free text is returned.
     */
    public static String parseAmount(String amount) {
        String target = amount;

        if (!TextUtils.isEmpty(amount)) {
            target = amount.replaceAll("\\s","");
            try {
                String cleaned;
                try {
                    // "U$S" has to be removed before the bare "$"; in the other order the letters
                    // U and S would remain.
                    cleaned = target.replace("U$S","").replace("$","").replace(".", "").replace(",", ".").trim();
                } catch (Exception e) {
                    cleaned = target;
                }
                target = MoneyFormat.formatStringAmount(cleaned);
            } catch (Exception e) {
                // the whitespace-free input is returned
            }
        }

        return target;
    }

    /**
     * Puts a bold, sized HTML link in place of the first "aquí" and drops everything from the
     * first "|" onward. Both markers must be present with "aquí" before "|", otherwise substring
     * throws. Example: "Tocá aquí para ver|x" becomes "Tocá " followed by the link markup and then
     * " para ver".
     */
    public static String buildLinkText(String message, String link) {
        int SIZE = 4;
        int linkTextStartIndex = message.indexOf("aquí");
        int linkTextFinishIndex = message.indexOf("|");
        // The replace call binds only to the literal, and @link@ occurs only there, so the link
        // still lands in the href.
        String linkHref = "<font SIZE=" + SIZE + "><b><a href=@link@>aquí</a></b></font>".replace("@link@", link);

        String replaced = message.substring(0, linkTextStartIndex);
        replaced                += linkHref;
        // Adding 4 skips the four characters of "aquí" that the link markup replaced.
        replaced                += message.substring(linkTextStartIndex + 4, linkTextFinishIndex);

        return replaced;
    }

    /**
     * Follows
     * singularTransactions[0].singularTransaction.targetDataTransaction.dataExecutionTransaction,
     * so only the first transaction is read. A WrappedException2 anywhere on that path yields an
     * empty object.
     */
    public static JsonObject getTransactionData() {
        JsonObject jsonObject = new JsonObject();

        try {
            jsonObject = ConfigManager3
                    .getInstance()
                    .getData("RF-13-20")
                    .getArray("singularTransactions").getObject(0)
                    .getObject("singularTransaction")
                    .getObject("targetDataTransaction")
                    .getObject("dataExecutionTransaction");
        } catch (WrappedException2 wrappedException2) {
            wrappedException2.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Scans every string entry and keeps the value of the last one keyed MTVMBV. Returns null when
     * none matches or the lookup throws WrappedException2.
     */
    public static String getMtvmbvValue() {
        String mtvmbv = null;

        try {
            JsonArray array = ConfigManager3.getInstance().getData("RF-13-20").getArray("stringEntries");
            for(int i = 0; i < array.length(); i++) {
                StringEntry stringEntry = new StringEntry(array.getObject(i).getObject("stringEntry"));
                if (stringEntry.key.contentEquals(MTVMBV)) {
                    mtvmbv = stringEntry.value;
                }
            }
        } catch (WrappedException2 wrappedException2) {
            wrappedException2.printStackTrace();
        }

        return mtvmbv;
    }

    /**
     * Same scan for MOMIBV, except that "0" is the result when no entry matches.
     */
    public static String getMomibvValue() {
        String momibv = "0";

        try {
            JsonArray array = ConfigManager3.getInstance().getData("RF-13-20").getArray("stringEntries");
            for(int i = 0; i < array.length(); i++) {
                StringEntry stringEntry = new StringEntry(array.getObject(i).getObject("stringEntry"));
                if (stringEntry.key.contentEquals(MOMIBV)) {
                    momibv = stringEntry.value;
                }
            }
        } catch (WrappedException2 wrappedException2) {
            wrappedException2.printStackTrace();
        }

        return momibv;
    }

    /**
     * Reads quotation.quotBuy, or returns null if the lookup throws WrappedException2.
     */
    public static String getQuotationBuy() {
        String quotationBuy = null;

        try {
            quotationBuy = ConfigManager3.getInstance().getData("RF-13-20").getObject("quotation").getString("quotBuy");
        } catch (WrappedException2 wrappedException2) {
            wrappedException2.printStackTrace();
        }

        return quotationBuy;
    }

    /**
     * Reads quotation.quotSale, or returns null if the lookup throws WrappedException2.
     */
    public static String getQuotationSale() {
        String quotationSale = null;

        try {
            quotationSale = ConfigManager3.getInstance().getData("RF-13-20").getObject("quotation").getString("quotSale");
        } catch (WrappedException2 wrappedException2) {
            wrappedException2.printStackTrace();
        }

        return quotationSale;
    }

    /**
     * Shows a non-cancelable dialog with an optional hours line and an optional message. Each text
     * view is GONE when its text is empty, so hiding both leaves only the accept button. Any
     * progress dialog is dismissed first, and nothing is shown once the activity is finishing.
     */
    public static void showHoursDialog(MacroAppCompatActivity activity, boolean hideMessage,
                                       boolean hideHourMessage, final boolean isCancelDisabled) {
        String message = null;
        String hourMessage = null;

        HashMap<String, String> config = getStringEntries();

        if (!hideHourMessage) {
            String from = config.get(HDMABV);
            String to = config.get(HHMABV);

            // A missing or empty HDMABV or HHMABV value falls back to 10:00 and 21:00.
            if (TextUtils.isEmpty(from)) {
                from = "10:00";
            }

            if (TextUtils.isEmpty(to)) {
                to = "21:00";
            }

            // With touch exploration on, only the hour part of the end time is passed; for example
            // "21:00" becomes "21".
            if (SpokenTextUtils.isTouchExplorationActive(activity)) {
                hourMessage = activity.getString(R.string.hs_360_format_with_hs, from, to.split(":")[0]);
            } else {
                hourMessage = activity.getString(R.string.hs_360_format, from, to);
            }
        }

        if (!hideMessage) {
            message = activity.getString(R.string.hours_message);
        }

        ProgressDialogManager.getInstance().dismissDialog();
        View layout = View.inflate(activity, R.layout.alert_dialog_mismatched_bankings_hours, null);

        CustomFontTextView hourDialogText = layout.findViewById(R.id.alert_hours_text);
        if (!TextUtils.isEmpty(hourMessage)) {
            hourDialogText.setText(hourMessage);
            hourDialogText.setVisibility(View.VISIBLE);
        } else {
            hourDialogText.setVisibility(View.GONE);
        }

        CustomFontTextView recommendDialogText = layout.findViewById(R.id.alert_message_text);
        if (!TextUtils.isEmpty(message)) {
            recommendDialogText.setText(message);
            recommendDialogText.setVisibility(View.VISIBLE);
        } else {
            recommendDialogText.setVisibility(View.GONE);
        }

        if (!activity.isFinishing()) {
            // isCancelDisabled and the activity are handed to the accept listener, which decides
            // what follows confirmation.
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity)
                    .setView(layout)
                    .setCancelable(false)
                    .setPositiveButton(R.string.accept, new HoursDialogAcceptListener(isCancelDisabled, activity));

            dialogBuilder.show();
        }
    }

    @NonNull
    public static HashMap<String, String> getStringEntries() {
        HashMap<String, String> configMap = new HashMap<>();

        try {
            JsonArray array = ConfigManager3.getInstance().getData("RF-13-20").getArray("stringEntries");
            for (int i = 0; i < array.length(); i++) {
                StringEntry stringEntry = new StringEntry(array.getObject(i).getObject("stringEntry"));

                if (stringEntry.key.contentEquals(MTCMBV)) {
                    configMap.put(MTCMBV, stringEntry.value);
                }

                if (stringEntry.key.contentEquals(MTVMBV)) {
                    configMap.put(MTVMBV, stringEntry.value);
                }

                if (stringEntry.key.contentEquals(HOMCBV)) {
                    configMap.put(HOMCBV, stringEntry.value);
                }

                if (stringEntry.key.contentEquals(HBVCOM)) {
                    configMap.put(HBVCOM, stringEntry.value);
                }

                if (stringEntry.key.contentEquals(HBVVEN)) {
                    configMap.put(HBVVEN, stringEntry.value);
                }

                if (stringEntry.key.contentEquals(HDMABV)) {
                    configMap.put(HDMABV, stringEntry.value);
                }

                if (stringEntry.key.contentEquals(HHMABV)) {
                    configMap.put(HHMABV, stringEntry.value);
                }

                if (stringEntry.key.contentEquals(MOMIBV)) {
                    configMap.put(MOMIBV, stringEntry.value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return configMap;
    }

    /**
     * Dismisses the dialog first, then reports a null result to the callback.
     */
    public static void onDismissCallback(final MacroAppCompatActivity.ResultCallback2 callback, DialogInterface dialog, int which) {
        dialog.dismiss();
        callback.onResult(null);
    }

    /**
     * Runs callback before normalBehavior, both with null, and dismisses the dialog only after
     * both return.
     */
    public static void onConfirmClicked(final MacroAppCompatActivity.ResultCallback2 callback, final MacroAppCompatActivity.ResultCallback2 normalBehavior, DialogInterface dialog, int which) {
        callback.onResult(null);
        normalBehavior.onResult(null);
        dialog.dismiss();
    }
}
