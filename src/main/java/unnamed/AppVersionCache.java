/*
 * Looks up the app's own version code from the package manager once and caches it, with -1 meaning
 * not yet known. A failed lookup logs an error and leaves -1, so the next call tries again.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppVersionCache {

    public static final Logger9 LOG;
    /**
     * Cache of the current version code of the host Android app.
     */
    public int cachedVersionCode = -1;
    public final Context context;

    public AppVersionCache(Context context2) {
        this.context = context2;
    }

    /**
     * Synchronized so that concurrent first calls do a single lookup and all see the stored value.
     */
    public final synchronized int getVersionCode() {
        if (this.cachedVersionCode == -1) {
            try {
                this.cachedVersionCode = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                LOG.error("The current version of the app could not be retrieved");
            }
        }
        return this.cachedVersionCode;
    }

    static {
        Logger9 logger9 = new Logger9("PackageStateCache");
        LOG = logger9;
    }
}
