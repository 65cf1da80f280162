/*
 * Defines the UI states a screen can be in as final nested subclasses, so callers can tell them
 * apart with instanceof. Finish and loading states carry fields that are assigned directly. The QR
 * state wraps a UiState passed to its constructor. The remaining states carry no data.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class UiState2 {

    /**
     * finishActivity and message have no constructor and are set through the public fields.
     */
    public static final class FinishState extends UiState2 {

        public boolean finishActivity;
        @NotNull public String message;

        @NotNull
        public final String getMessage() {
            return this.message;
        }

        public final boolean isFinishActivity() {
            return this.finishActivity;
        }
    }

    /**
     * loadingType and message are likewise assigned directly; the message may be null.
     */
    public static final class LoadingState extends UiState2 {

        @NotNull
        public SecurityMode loadingType;
        @Nullable public String message;

        @Nullable
        public final String getMessage() {
            return this.message;
        }
    }

    public static final class QrState extends UiState2 {

        @NotNull
        public final UiState qrState;

        @NotNull
        public final UiState getQrState() {
            return this.qrState;
        }

        public QrState(@NotNull UiState qrState) {
            super();
            this.qrState = qrState;
        }
    }

    /**
     * This and the classes below are markers whose type alone is the state.
     */
    public static final class CancelState extends UiState2 {

    }

    public static final class ProgressState extends UiState2 {

    }

    public static final class RetryState extends UiState2 {

    }

    public static final class SuccessState extends UiState2 {

    }

    public static final class IdleState extends UiState2 {

    }
}
