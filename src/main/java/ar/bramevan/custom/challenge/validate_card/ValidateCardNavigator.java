package ar.bramevan.custom.challenge.validate_card;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

/**
 * Navigation class for the validate card component.
 */
public abstract class ValidateCardNavigator implements Parcelable {

    public abstract void navigateTo(Fragment fragment);
}
