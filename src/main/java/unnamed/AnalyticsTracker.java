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
}
