/*
 * Completes the SMS challenge by passing the navigation result to the stored listener's
 * onValidateSmsResult, ignoring the destination fragment.
 */
package ar.bramevan.custom.renewLoan.ui;

import androidx.fragment.app.Fragment;

import ar.bramevan.custom.challenge.sms.SMSChallengeNavigator;

import com.google.auto.value.AutoValue;

import unnamed.NavigationParameters;

@AutoValue
abstract public class RenewLoansSmsChallengeNavigator extends SMSChallengeNavigator {
    @Override
    public void navigate(Fragment destination, NavigationParameters result) {
        (($AutoValue_RenewLoansSmsChallengeNavigator) this).mlistener.onValidateSmsResult(result);
    }
}
