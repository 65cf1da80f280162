/*
 * State values for a feed fetch, told apart by their subclass type. Five states are plain markers:
 * empty, idle, done, loading and detail. Only the failure state, which carries a CmmException, and
 * the loaded state, which carries the items plus a more-elements flag, hold data.
 */
package unnamed;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public class FetchState {

    public static final class EmptyState extends FetchState {
    }

    public static final class IdleState extends FetchState {
    }

    public static final class DoneState extends FetchState {
    }

    public static final class FailureState extends FetchState {
        public FailureState(@NotNull final CmmException error) {
            // A null error is rejected here, so observers can read error without checking it.
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        @NotNull
        public final CmmException error;
    }

    public static final class LoadingState extends FetchState {
    }

    /** An item of the feed was chosen (the view model holds it); its detail opens. */
    public static final class DetailState extends FetchState {
    }

    public static final class LoadedState extends FetchState {
        public LoadedState(@NotNull final ArrayList<FeedItem> response, final boolean hasMoreElements) {
            // The list is stored as given, not copied, so later changes to it are visible through
            // this state.
            Intrinsics.checkNotNullParameter(response, "response");
            this.response = response;
            this.hasMoreElements = hasMoreElements;
        }

        @NotNull
        public final ArrayList<FeedItem> response;
        public final boolean hasMoreElements;
    }
}
