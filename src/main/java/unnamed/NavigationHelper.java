/*
 * Offers a navigate call that swallows the IllegalArgumentException NavController throws when a
 * direction cannot be resolved, with a static method that delegates to a single Companion
 * instance.
 */
package unnamed;

import androidx.navigation.NavController;
import androidx.navigation.NavDirections;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationHelper {
    @NotNull
    static public final unnamed.NavigationHelper.Companion Companion = new unnamed.NavigationHelper.Companion((DefaultConstructorMarker) null);

    /** Static entry for Kotlin callers; see Companion.navigateSafely. */
    public static void navigateSafely(@NotNull NavController navController, @NotNull NavDirections direction) {
        Companion.navigateSafely(navController, direction);
    }

    public static final class Companion {
        /**
         * The marker is not used by the body.
         */
        public Companion(DefaultConstructorMarker marker) {
        }

        public final void navigateSafely(@NotNull NavController navController, @NotNull NavDirections direction) {
            Intrinsics.checkNotNullParameter(navController, "navController");
            Intrinsics.checkNotNullParameter(direction, "direction");
            // A rejected direction leaves the current destination in place and returns normally;
            // other exception types still propagate.
            try {
                navController.navigate(direction);
            } catch (IllegalArgumentException exception) {
                exception.getMessage();
            }
        }
    }
}
