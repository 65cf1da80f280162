/*
 * Orders zzgr values by pairing the elements of their two iterators and comparing the ints that
 * zzgr.zza gives for each pair.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzgr;
import com.google.android.gms.internal.measurement.zzgw;

import java.util.Comparator;

public final class IntSequenceComparator implements Comparator {
    public IntSequenceComparator() {
        super();
    }

    // Compares element by element, then by size.
    @Override
    public final int compare(final Object o, final Object o2) {
        final zzgr first = (zzgr)o;
        final zzgr second = (zzgr)o2;
        final zzgw iterator = (zzgw)first.iterator();
        final zzgw iterator2 = (zzgw)second.iterator();
        // Stops when either iterator runs out, and the first unequal pair decides the order. If
        // every pair is equal, the order comes from comparing each object's zza() result.
        while (iterator.hasNext() && iterator2.hasNext()) {
            final int compare = Integer.compare(zzgr.zza(iterator.zza()), zzgr.zza(iterator2.zza()));
            if (compare != 0) {
                return compare;
            }
        }
        return Integer.compare(first.zza(), second.zza());
    }
}
