/*
 * Implements zze from the Google Play services stats package and declares no members of its own.
 */
package unnamed;

import com.google.android.gms.internal.stats.zze;

public final class EmptyStatsCallback implements zze {
}
