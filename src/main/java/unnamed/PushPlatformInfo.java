/*
 * AutoValue type with an empty builder and a PushPlatform enum that maps each push platform to a
 * fixed integer value: UNKNOWN 0, ANDROID_FIREBASE 23.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class PushPlatformInfo {

    @AutoValue.Builder
    public abstract static class Builder {

    }

    public enum PushPlatform {

        /**
         * Plataforma desconocida.
         */
        UNKNOWN(0),
        /**
         * Firebase para Android.
         */
        ANDROID_FIREBASE(23);

        /**
         * Valor de la plataforma.
         */
        public final int value;

        PushPlatform(int value) {

            this.value = value;
        }
    }

}
