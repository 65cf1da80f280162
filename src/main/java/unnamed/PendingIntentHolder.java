/*
 * Mutable holder for a single PendingIntent that may be null.
 */
package unnamed;

import android.app.PendingIntent;

import androidx.annotation.Nullable;

public final class PendingIntentHolder {

    @Nullable
    public PendingIntent pendingIntent;
}
