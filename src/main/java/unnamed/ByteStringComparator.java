/*
 * Orders zzgs byte sequences lexicographically by comparing the values zzgs.zzb returns for each
 * byte pair in turn; the first differing pair decides the order.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzgs;
import com.google.android.gms.internal.vision.zzhb;

import java.util.Comparator;

public final class ByteStringComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        zzgs first = (zzgs) obj;
        zzgs second = (zzgs) obj2;
        zzhb it = (zzhb) first.iterator();
        zzhb it2 = (zzhb) second.iterator();
        while (it.hasNext() && it2.hasNext()) {
            int compare = Integer.compare(zzgs.zzb(it.nextByte()), zzgs.zzb(it2.nextByte()));
            if (compare != 0) {
                return compare;
            }
        }
        // Reached only when one sequence ran out with all compared bytes equal, so the shorter one
        // sorts first and equal sizes give 0.
        return Integer.compare(first.size(), second.size());
    }
}
