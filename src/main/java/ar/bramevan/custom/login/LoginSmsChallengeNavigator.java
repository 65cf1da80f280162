/*
 * Login variant of the SMS challenge navigator: it does not change screens but hands the
 * validation result to the stored listener.
 */
package ar.bramevan.custom.login;

import androidx.fragment.app.Fragment;

import ar.bramevan.custom.challenge.sms.SMSChallengeNavigator;

import com.google.auto.value.AutoValue;

import unnamed.NavigationParameters;

@AutoValue
public abstract class LoginSmsChallengeNavigator extends SMSChallengeNavigator {
    @Override
    public void navigate(Fragment fragment, NavigationParameters result) {
        (($AutoValue_LoginSmsChallengeNavigator) this).mlistener.onValidateSmsResult(result);
    }
}
