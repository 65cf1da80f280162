/*
 * Abstract base type that adds no members to zzgr.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzgr;

public abstract class ProtoBaseMessage extends zzgr {
}
