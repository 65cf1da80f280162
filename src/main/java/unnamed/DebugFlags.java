package unnamed;

/**
 * Debug switches of the device-data SDK; release builds keep logging off.
 */
public final class DebugFlags {
    public static final boolean ENABLE_LOGS = false;

    private DebugFlags() {
    }
}
