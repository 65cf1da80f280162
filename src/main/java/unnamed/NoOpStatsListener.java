/*
 * Implements zzd without declaring any members of its own.
 */
package unnamed;

import com.google.android.gms.stats.zzd;

public final class NoOpStatsListener implements zzd {
}
