package unnamed;

/**
 * Process-wide switch of the rage-tap reporting: SessionCallbackAdapter turns it on and off,
 * TapSessionReporter builds nothing while it is off. It starts off.
 */
public final class FeatureFlags {
    private static volatile boolean enabled;

    private FeatureFlags() {
    }

    public static void enable() {
        enabled = true;
    }

    public static void disable() {
        enabled = false;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
