/*
 * Parcelable navigation strategy, so it can travel in intent extras and fragment arguments.
 */
package ar.bramevan.custom.challenge.sms;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import unnamed.NavigationParameters;

public abstract class SMSChallengeNavigator implements Parcelable {
  public abstract void navigate(Fragment f, NavigationParameters result);
}
