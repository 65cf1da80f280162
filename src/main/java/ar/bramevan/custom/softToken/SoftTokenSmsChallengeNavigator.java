/*
 * Ends the soft-token SMS challenge by handing the navigation data straight to
 * mlistener.onValidateSmsResult; the fragment argument is not used.
 */
package ar.bramevan.custom.softToken;

import androidx.fragment.app.Fragment;

import ar.bramevan.custom.challenge.sms.SMSChallengeNavigator;

import com.google.auto.value.AutoValue;

import unnamed.NavigationParameters;

@AutoValue
public abstract class SoftTokenSmsChallengeNavigator extends SMSChallengeNavigator {

    @Override
    public void navigate(Fragment fragment, NavigationParameters data) {
        (($AutoValue_SoftTokenSmsChallengeNavigator) this).mlistener.onValidateSmsResult(data);
    }

}
