/*
 * Closed set of screen states as subclasses. Only ErrorState carries data, a non-null message, so
 * callers tell the states apart with instanceof.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class UiState {

    public static final class EmptyState extends UiState {
    }

    public static final class ErrorState extends UiState {
        @NotNull
        public final String message;

        public ErrorState(@NotNull String message) {
            super();
            this.message = message;
        }
    }

    public static final class LoadingState extends UiState {
    }

    public static final class SuccessState extends UiState {
    }
}
