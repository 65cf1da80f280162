package unnamed;

import android.content.Intent;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.personalLoans.PersonalLoansActivity;
import ar.bramevan.custom.login.UserData;

/**
 * Entry point of the personal loan request: opens the loan form for the user. The form asks for
 * the pre-approved loans itself.
 */
public class AnalyticsTracker {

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

    /**
     * Asks for the texts of a message enum (e.g. the branch message of a loan that can't be
     * granted online); the callback gets the enum reply.
     */
    public static void requestMessage(String enumName, ReceiptCallback callback) {
        new MassiveSelectEnumByNameService("MB", "ar", enumName, "es", "").execute(callback);
    }
}
