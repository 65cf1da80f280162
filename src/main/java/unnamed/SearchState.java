/*
 * Models the states of a shipping search screen as subclasses of one abstract type. The states are
 * idle, loading, error, failure, results loaded, empty, done and dismissed. Consumers tell them
 * apart by their type. Only the two message states and the results state carry data.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public abstract class SearchState {

    public static final class Idle extends SearchState {

        public Idle() {
        }
    }

    public static final class ErrorMessage extends SearchState {

        @NotNull
        public final String message;

        public ErrorMessage(@NotNull String message) {
            super();
            // A null message fails this Kotlin check before the field is set, so message is never
            // null.
            Intrinsics.checkNotNullParameter(message, "message");
            this.message = message;
        }
    }

    public static final class FailureMessage extends SearchState {

        @NotNull
        public final String message;

        public FailureMessage(@NotNull String message) {
            super();
            Intrinsics.checkNotNullParameter(message, "message");
            this.message = message;
        }
    }

    public static final class Loading extends SearchState {

        public Loading() {
        }
    }

    public static final class ResultsLoaded extends SearchState {

        /**
         * Records whether the results came from a list instead of a direct lookup, as the second
         * constructor's comment contrasts.
         */
        public final boolean fromList;

        @Nullable
        public final List<PartsShipping> records;

        /**
         * Builds a results state that has no records, leaving records null.
         */
        public ResultsLoaded(boolean fromList) {
            this(null, fromList);
        }

        /**
         * Carries the shippings found by a direct document lookup.
         */
        public ResultsLoaded(@Nullable List<PartsShipping> records, boolean fromList) {
            super();
            this.records = records;
            this.fromList = fromList;
        }
    }

    public static final class Empty extends SearchState {

        public Empty() {
        }
    }

    public static final class Done extends SearchState {

        public Done() {
        }
    }

    public static final class Dismissed extends SearchState {

        public Dismissed() {
        }
    }
}
