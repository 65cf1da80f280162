/*
 * Hands the SMS challenge result back to the listener held by the generated subclass; the fragment
 * argument is not used.
 */
package ar.bramevan.custom.advanceSalary;

import androidx.fragment.app.Fragment;

import ar.bramevan.custom.challenge.sms.SMSChallengeNavigator;

import com.google.auto.value.AutoValue;

import unnamed.NavigationParameters;

@AutoValue
public abstract class AdvanceSalarySmsChallengeNavigator extends SMSChallengeNavigator {

    @Override
    public void navigate(Fragment fragment, NavigationParameters validateSmsResult) {

        (($AutoValue_AdvanceSalarySmsChallengeNavigator) this).mlistener.onValidateSmsResult(validateSmsResult);
    }
}
