/*
 * Forwards the SMS challenge result to the listener held by the AutoValue subclass, so the screen
 * that owns the listener continues the loan flow after validation.
 */
package ar.bramevan.custom.personalLoans;

import androidx.fragment.app.Fragment;

import ar.bramevan.custom.challenge.sms.SMSChallengeNavigator;

import com.google.auto.value.AutoValue;

import unnamed.NavigationParameters;

@AutoValue
public abstract class PersonalLoansSmsChallengeNavigator extends SMSChallengeNavigator {
    @Override
    public void navigate(Fragment fragment, NavigationParameters smsChallengeResult) {
        (($AutoValue_PersonalLoansSmsChallengeNavigator) this).mlistener.onValidateSmsResult(smsChallengeResult);
    }
}
