/*
 * A parcelable navigation strategy, so it can be stored in the fragment's arguments Bundle.
 */
package ar.bramevan.custom.challenge.emailAddress;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import unnamed.NavigationParameters;

public abstract class DatosEmailNavigator implements Parcelable {

    public abstract void navigate(Fragment owner, NavigationParameters simpleCommand);

}
