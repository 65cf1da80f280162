/*
 * Picks the random source implementation by the Android SDK level, which SdkVersionHolder reads
 * once.
 */
package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class VersionedFactory extends SuppressAwareStrategy {
    @Override
    @NotNull
    public AbstractRandomSource createRandomSource() {
        Integer num = SdkVersionHolder.sdkVersion;
        // A known level below 34 gives LegacyRandomSource, while 34 and above or an unknown level
        // give ModernRandomSource: 33 picks legacy, and both 34 and null pick modern.
        return (num != null && num.intValue() < 34) ? new LegacyRandomSource() : new ModernRandomSource();
    }

    public static final class SdkVersionHolder {
        @JvmField
        @Nullable
        public static final Integer sdkVersion;
        @NotNull
        public static final SdkVersionHolder INSTANCE = new SdkVersionHolder();

        static {
            // Read Build.VERSION.SDK_INT reflectively; stays null off Android or when not positive
            Object obj;
            try {
                Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                obj = value instanceof Integer ? (Integer) value : null;
            } catch (Throwable e) {
                obj = null;
            }
            Integer num = (Integer) obj;
            Integer validVersion = (num == null || num.intValue() <= 0) ? null : num;
            sdkVersion = validVersion;
        }
    }
}
