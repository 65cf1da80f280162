/*
 * Parcelable navigation parameters that pair an adhesion form with a respondent user, as its
 * generated subclass shows.
 */
package ar.bramevan.custom.adhesion;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import unnamed.NavigationParameters;

@AutoValue
public abstract class AdhesionParameters extends NavigationParameters implements Parcelable {
}
