/*
 * Lazily creates one shared holder that owns a map cache and a started worker thread named
 * "IntentDataIO".
 */
package unnamed;

import java.util.HashMap;

public final class IntentDataHolder {
    public static volatile IntentDataHolder instance;
    public HashMap intentCache = new HashMap<>();
    public NamedThread intentThread = null;

    public IntentDataHolder() {
        intentThread = new NamedThread("IntentDataIO");
        intentThread.start();
    }

    /**
     * This is double-checked locking. The volatile field makes the fully built instance visible to
     * other threads, and the second null check inside the lock stops two racing callers from each
     * creating a holder and starting a thread.
     */
    public static IntentDataHolder getInstance() {
        if (instance == null) {
            synchronized (IntentDataHolder.class) {
                if (instance == null) {
                    instance = new IntentDataHolder();
                }
            }
        }
        return instance;
    }
}
