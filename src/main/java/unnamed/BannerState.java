/*
 * Represents banner states as final nested subclasses of one base class, so callers tell a state
 * apart by its runtime type. Loading, Empty and Loaded carry no data, and Banner carries the
 * content fields.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BannerState {
    public static final class Loading extends BannerState {}

    public static final class Empty extends BannerState {}

    /** The promotions arrived and the carousel holds them. */
    public static final class Loaded extends BannerState {}

    public static final class Banner extends BannerState {
        @NotNull
        public final String ctaRedirect;
        /**
         * Only the image URL may be null. The constructor stores all three values as given and
         * does not check them for null.
         */
        @Nullable
        public final String urlBanner;
        @NotNull
        public final String name;

        public Banner(@NotNull String ctaRedirect, @Nullable String urlBanner, @NotNull String name) {
            this.ctaRedirect = ctaRedirect;
            this.urlBanner = urlBanner;
            this.name = name;
        }
    }
}
