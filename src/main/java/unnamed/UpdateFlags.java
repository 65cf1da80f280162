/*
 * Keeps flag values in a map that is read through isAssetOnlyUpdates under the instance lock.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class UpdateFlags
{
    public final Map            settings;
    public final AtomicBoolean  initialized;

    public UpdateFlags()
    {
        this.settings = new HashMap();

        // Setting up the initial state
        this.initialized = new AtomicBoolean(false);
    }

    /**
     * While initialized is false, each call first stores false under assetOnlyUpdates. A missing
     * or non-Boolean entry also reads as false.
     */
    public final boolean isAssetOnlyUpdates()
    {
        synchronized(this) {
            if (!this.initialized.get()) {
                String key = "assetOnlyUpdates";
                Boolean defaultValue = false;

                this.settings.put(key, defaultValue);
            }

            Object value = this.settings.get("assetOnlyUpdates");
            return (value instanceof Boolean ? (Boolean)value : false);
        }
    }
}
