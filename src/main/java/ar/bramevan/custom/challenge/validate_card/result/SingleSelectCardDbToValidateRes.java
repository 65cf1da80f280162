/*
 * Base type for card lookup results. Its Parcelable Success variant keeps its fields in the
 * generated subclasses.
 */
package ar.bramevan.custom.challenge.validate_card.result;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

public abstract class SingleSelectCardDbToValidateRes {

  @AutoValue
  public abstract static class Success extends SingleSelectCardDbToValidateRes
      implements Parcelable {
  }
}
