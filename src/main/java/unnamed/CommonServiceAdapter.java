/*
 * Empty class that implements the imported zze interface and adds no members.
 */
package unnamed;

import com.google.android.gms.internal.common.zze;

public final class CommonServiceAdapter implements zze {
}
