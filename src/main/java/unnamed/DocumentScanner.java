/*
 * Declares a scanner lifecycle of init, configure, callback registration and release.
 */
package unnamed;

import android.content.Context;

public interface DocumentScanner {
    void init(Context context);
    void configure(long timeout, boolean overridden);
    void setCallback(ActivityCallbacks callback);
    void release();
}
