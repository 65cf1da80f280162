package ar.bramevan.custom.challenge.validate_card.values;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

/**
 * Parcelable value type; AutoValue_ValidateCardParameters holds the fields and their parcel
 * encoding.
 */
@AutoValue
public abstract class ValidateCardParameters implements Parcelable {


}
