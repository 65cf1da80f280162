/*
 * Parcelable callback that takes the navigation parameters once SMS validation completes.
 */
package ar.bramevan.custom.challenge.sms;

import android.os.Parcelable;

import unnamed.NavigationParameters;

public interface OnInsertCompleteValidateSmsListener extends Parcelable {
    void onValidateSmsResult(NavigationParameters smsCompleteParameters);
}
