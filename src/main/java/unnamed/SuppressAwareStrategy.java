/*
 * Adds a suppressed exception to a cause. Throwable.addSuppressed is used unless the reflectively
 * read SDK level is known and below 19, in which case the parent's implementation runs. The holder
 * class reads the level once, on first use.
 */
package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public class SuppressAwareStrategy extends PlatformSupport {

    public static final class SdkVersionHolder {
        @NotNull
        public static final SdkVersionHolder INSTANCE = new SdkVersionHolder();
        @JvmField
        @Nullable
        public static final Integer sdkVersion;

        // Reads Build.VERSION.SDK_INT reflectively; null when unavailable or not positive.
        static {
            Integer sdkVersion2;
            try {
                // Reflection keeps the class loadable where android.os.Build does not exist, and
                // any failure, including a missing class, is caught.
                Object sdkInt = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                sdkVersion2 = sdkInt instanceof Integer ? (Integer) sdkInt : null;
            } catch (Throwable e) {
                sdkVersion2 = null;
            }
            // Zero or negative values are treated as unknown.
            if (sdkVersion2 == null ? false : sdkVersion2.intValue() > 0) {
                sdkVersion = sdkVersion2;
            } else {
                sdkVersion = null;
            }
        }
    }

    @Override
    public void addSuppressed(@NotNull Throwable cause, @NotNull Throwable exception) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        // A null level counts as new enough: null or 21 call addSuppressed directly, while 18
        // delegates to super, since Throwable.addSuppressed exists on Android only from API 19.
        Integer sdkVersion = SdkVersionHolder.sdkVersion;
        // Below SDK 19 the base implementation is used instead.
        if (!(sdkVersion != null && sdkVersion.intValue() < 19)) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }
    }
}
