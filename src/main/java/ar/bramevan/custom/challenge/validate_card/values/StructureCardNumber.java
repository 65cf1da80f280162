/*
 * Declares a value type for a list of card-number strings. builder() returns a Builder whose
 * build() requires the list to be set and yields a parcelable instance.
 */
package ar.bramevan.custom.challenge.validate_card.values;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class StructureCardNumber implements Parcelable {

    public static Builder builder() {
        return new $AutoValue_StructureCardNumber.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setNumerosTarjeta(java.util.List<String> numerosTarjeta);

        public abstract StructureCardNumber build();
    }
}
