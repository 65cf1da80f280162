/*
 * Implementers report validity through isValid and a nullable Notifier through getValidationError.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public interface Validatable {
    boolean isValid();
    @Nullable
    Notifier getValidationError();
}
