package unnamed;

import android.content.Intent;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.challenge.emailAddress.results.GetEnumRes;
import ar.bramevan.custom.personalLoans.PersonalLoansActivity;
import ar.bramevan.custom.login.UserData;
import ar.bramevan.custom.login.$AutoValue_UserData;

/**
 * Entry point of the personal loan request: loads the customer's pre-approved loan offer, kept as
 * the loan config that the loan form reads, then opens the form for the user.
 */
public class AnalyticsTracker {

    /**
     * Loads the message enum of the given name (language "es"); the callback gets the reply,
     * which it reads with GetEnumRes.parse.
     */
    public static void fetchMessageDetail(String enumName, ReceiptCallback callback) {
        new MassiveSelectEnumByNameService("MB", "ar", enumName, "es", "").execute(callback);
    }

    /**
     * An error text made of enum entries: the long descriptions of firstKey and lastKey around
     * linkText, which links to the long description of linkKey. It is HTML for the error screen,
     * which renders it with Html.fromHtml; missing entries give "".
     */
    public static String composeMessage(GetEnumRes.Success enums, String firstKey, String linkKey, String lastKey, String linkText) {
        String link = AppUtils3.findEnumLongDesc(enums, linkKey);
        return AppUtils3.findEnumLongDesc(enums, firstKey) + " <a href=\"" + link + "\">" + linkText + "</a> "
                + AppUtils3.findEnumLongDesc(enums, lastKey);
    }

    /**
     * The callback gets null right after the loan screen starts, not when it returns (like
     * LoanNavigation.openAdvanceSalary). The offer (massiveSelectLoanPreApprovedAndFundDestinity) is
     * saved by ForwardingListener4 before the screen starts; a refused offer shows its error.
     */
    public static void startLoanRequest(MacroAppCompatActivity origin, UserData user, MacroAppCompatActivity.ResultCallback2 callback) {
        ProgressDialogManager.getInstance().showDialog(origin);
        $AutoValue_UserData data = ($AutoValue_UserData) user;
        MessageBuilder request = new MassiveSelectLoanRequest(data.systemUserId, data.idNumber);
        BSRequestManager.sendRequestAsync(request.buildMessage(LoanConfigHelper.CHANNEL), new ForwardingListener4(new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject response) {
                ProgressDialogManager.getInstance().dismissDialog();
                Intent intent = new Intent(origin, PersonalLoansActivity.class);
                intent.putExtra(PersonalLoansActivity.USER_DATA, user);
                origin.startActivity(intent);
                callback.onResult((Object) null);
            }

            @Override
            public void onError(JsonObject response) {
                LoanNavigation.showError(response, origin);
            }
        }));
    }

    /**
     * Loads the named enum of parameters and gives the callback each entry's long description by
     * mnemonic, or null when the enum could not be loaded.
     */
    public static void getParameters(String enumName, MacroAppCompatActivity.ResultCallback2<java.util.Map<String, Object>> callback) {
        EnableSuiteManager.Companion.requestSuiteParameter(enumName, new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject response) {
                ar.bramevan.custom.challenge.emailAddress.results.GetEnumRes result =
                        ar.bramevan.custom.challenge.emailAddress.results.GetEnumRes.parse(response);
                if (!(result instanceof ar.bramevan.custom.challenge.emailAddress.results.GetEnumRes.Success)) {
                    callback.onResult(null);
                    return;
                }
                java.util.Map<String, Object> parameters = new java.util.HashMap<>();
                for (Object bsEnum : ((ar.bramevan.custom.challenge.emailAddress.results.$AutoValue_GetEnumRes_Success) result).enumList) {
                    ar.bramevan.custom.echeck.ui.emit_check.$AutoValue_BSEnum entry = (ar.bramevan.custom.echeck.ui.emit_check.$AutoValue_BSEnum) bsEnum;
                    parameters.put(entry.mnemonic, entry.longDesc);
                }
                callback.onResult(parameters);
            }

            @Override
            public void onError(JsonObject response) {
                callback.onResult(null);
            }
        });
    }

    /**
     * Asks for the texts of a message enum (e.g. the branch message of a loan that can't be
     * granted online); the callback gets the enum reply.
     */
    public static void requestMessage(String enumName, ReceiptCallback callback) {
        new MassiveSelectEnumByNameService("MB", "ar", enumName, "es", "").execute(callback);
    }
}
