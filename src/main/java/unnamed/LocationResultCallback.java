/*
 * Final subclass of zzs that adds no members.
 */
package unnamed;

import com.google.android.gms.location.zzs;

public final class LocationResultCallback extends zzs {
}
