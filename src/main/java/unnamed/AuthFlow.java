/*
 * Three authentication flows, each overriding toString to return its own constant name.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public enum AuthFlow {
    LOGIN {
        @NotNull
        @Override
        public String toString() {
            return "LOGIN";
        }
    },
    RECUPERO {
        @NotNull
        @Override
        public String toString() {
            return "RECUPERO";
        }
    },
    REGISTRO {
        @NotNull
        @Override
        public String toString() {
            return "REGISTRO";
        }
    };

    /**
     * Builds a new array on each call, so a caller can change its copy without affecting other
     * callers.
     */
    public static final AuthFlow[] all() {
        return new AuthFlow[]{LOGIN, RECUPERO, REGISTRO};
    }
}
