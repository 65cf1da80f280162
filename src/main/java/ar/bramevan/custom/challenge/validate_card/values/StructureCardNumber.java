package ar.bramevan.custom.challenge.validate_card.values;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

/**
 * Parcelable value type; AutoValue_StructureCardNumber holds numerosTarjeta and its parcel
 * encoding.
 */
@AutoValue
public abstract class StructureCardNumber implements Parcelable {

    @AutoValue.Builder
    public abstract static class Builder {
    }
}
