/*
 * A parcelable callback that takes navigation parameters, so an implementation can be passed
 * inside a Bundle.
 */
package ar.bramevan.custom.challenge.emailAddress;

import android.os.Parcelable;

import unnamed.NavigationParameters;

public interface OnCompleteValidateEmailListener extends Parcelable {

    void onValidateComplete(NavigationParameters remember);

}
