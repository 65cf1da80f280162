package unnamed;

import androidx.navigation.NavController;
import androidx.navigation.NavDirections;

import org.jetbrains.annotations.NotNull;

public final class NavigationHelper {
    @NotNull
    static public final unnamed.NavigationHelper.Companion Companion = new unnamed.NavigationHelper.Companion((ts8) null);

    public static final class Companion {
        public Companion(ts8 marker) {
        }

        /**
         * IllegalArgumentException from navigate, for example a direction not valid from the
         * current destination, is swallowed, so the call then does nothing.
         */
        public final void navigateSafely(@NotNull NavController navController, @NotNull NavDirections direction) {
            ys8.g(navController, "navController");
            ys8.g(direction, "direction");
            try {
                navController.navigate(direction);
            } catch (IllegalArgumentException exception) {
                exception.getMessage();
            }
        }
    }
}
