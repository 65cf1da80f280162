package ar.bramevan.custom.challenge.emailAddress;

import android.os.Parcelable;

import unnamed.SimpleCommand;

/**
 * Extends Parcelable so implementations can be carried in a Bundle.
 */
public interface OnCompleteValidateEmailListener extends Parcelable {

    void onValidateComplete(SimpleCommand remember);

}
