/*
 * Holds biometric settings that start at 90 for acceptableEyeDistance, 5 for maxAttemptsNotMatch
 * and 999 for maxAttemptsAmbiental, plus an enum that gives the string key for each setting.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BiometricConfig {
    @NotNull
    public static final String BIOMETRIC_REMOTE_CONFIG = "BIOMETRIA_CONFIGURACION";
    /**
     * These instance fields are public and mutable, so any holder can overwrite the defaults, and
     * each new instance starts again from these values.
     */
    public int acceptableEyeDistance = 90;
    public int maxAttemptsNotMatch = 5;
    public int maxAttemptsAmbiental = 999;
    @NotNull
    public static final BiometricConfig.Companion Companion = new BiometricConfig.Companion((DefaultConstructorMarker)null);


    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
        }
    }
    
    public enum BiometricParam {

        EYE_DISTANCE("distancia_ojos"),
        MAX_ATTEMPS_BIO_NOT_MATCH("max_intentos_not_match"),
        MAX_ATTEMPS_AMBIENTAL("max_intentos_ambientales");
        
        @NotNull
        public final String paramName;
        
        /**
         * Builds a new array in declaration order on every call, so a caller may change the array
         * without affecting the enum.
         */
        public static final BiometricParam[] allParams() {
            return new BiometricParam[]{EYE_DISTANCE, MAX_ATTEMPS_BIO_NOT_MATCH, MAX_ATTEMPS_AMBIENTAL};
        }


        private BiometricParam(String paramName) {
            this.paramName = paramName;
        }
    }
}
