/*
 * Models the result of loading a wallet activity feed as one of two subtypes: Loaded carries the
 * feed item, and Empty carries nothing.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public class FeedState {

    public static final class Loaded extends FeedState {

        @NotNull
        public final WalletActivityItem feedData;

        /**
         * @param feedData the loaded wallet activity feed data
         */
        public Loaded(@NotNull WalletActivityItem feedData) {
            super();
            this.feedData = feedData;
        }
    }

    public static final class Empty extends FeedState {

    }
}
