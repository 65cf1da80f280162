package ar.bramevan.custom.echeck.ui.emit_check;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

/**
 * Pensado para ser creado por Autovalue.
 */
@AutoValue
public abstract class EmitCheckFormData implements Parcelable {

    @AutoValue
    public static abstract class StringPair {

        /**
         * Setters return the builder so calls can be chained.
         */
        @AutoValue.Builder
        public abstract static class StringPairBuilder {

            public abstract StringPairBuilder setFirst(String first);

            public abstract StringPairBuilder setSecond(String key);
        }

    }

    /**
     * FormDataBuilderImpl.build enforces the required fields.
     */
    @AutoValue.Builder
    public static abstract class FormDataBuilder {

        public abstract EmitCheckFormData build();
    }
}
