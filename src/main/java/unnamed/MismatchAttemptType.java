/*
 * Two kinds of mismatch attempts, each overriding toString to give a plural key that differs from
 * the constant's own name.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum MismatchAttemptType {
    notMatchLoginAttempt(null) {
        @Override
        @NotNull
        public String toString() {
            return "notMatchLoginAttempts";
        }
    },
    notMatchForgotPassAttempt(null) {
        @Override
        @NotNull
        public String toString() {
            return "notMatchForgotPassAttempts";
        }
    };

    /**
     * The marker argument is unused; each constant passes null.
     */
    MismatchAttemptType(DefaultConstructorMarker marker) {}
}
