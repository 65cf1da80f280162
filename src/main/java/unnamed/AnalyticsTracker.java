package unnamed;

import android.content.Intent;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.challenge.emailAddress.results.GetEnumRes;
import ar.bramevan.custom.personalLoans.PersonalLoansActivity;
import ar.bramevan.custom.login.UserData;

/**
 * Entry point of the personal loan request: opens the loan form for the user. The form asks for
 * the pre-approved loans itself.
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
     * LoanNavigation.openAdvanceSalary).
     */
    public static void startLoanRequest(MacroAppCompatActivity origin, UserData user, MacroAppCompatActivity.ResultCallback2 callback) {
        Intent intent = new Intent(origin, PersonalLoansActivity.class);
        intent.putExtra(PersonalLoansActivity.USER_DATA, user);
        origin.startActivity(intent);
        callback.onResult((Object) null);
    }
}
