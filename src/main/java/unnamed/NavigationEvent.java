/*
 * Navigation events. Finish carries nothing, and OpenActivity carries the wallet activity item to
 * open.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public class NavigationEvent {

    public static final class Finish extends NavigationEvent {
    }

    public static final class OpenActivity extends NavigationEvent {
        @NotNull
        public final WalletActivityItem activity;

        public OpenActivity(@NotNull WalletActivityItem activity) {
            // Throws on a null argument, so activity is never null.
            Intrinsics.checkNotNullParameter(activity, "activity");
            this.activity = activity;
        }
    }
}
