/*
 * Two attempt kinds whose toString returns a fixed string different from the constant name; name()
 * and valueOf still use generalLoginAttempt and generalForgotPassAttempt.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum LoginAttemptType {
    generalLoginAttempt(null) {
        @Override
        @NotNull
        public String toString() {
            return "notMatchLoginAttempts";
        }
    },

    generalForgotPassAttempt(null) {
        @Override
        @NotNull
        public String toString() {
            return "notMatchForgotPassAttempts";
        }
    };

    LoginAttemptType(DefaultConstructorMarker marker) {}
}
