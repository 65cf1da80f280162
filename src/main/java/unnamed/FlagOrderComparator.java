/*
 * Orders zzi flag entries by their zzah value, smallest first, and by name when two zzah values
 * are equal, so entries that tie on zzah sort alphabetically.
 */
package unnamed;

import com.google.android.gms.phenotype.zzi;

import java.util.Comparator;

public final class FlagOrderComparator
    implements Comparator
{

    @Override
    public final int compare(Object obj, Object obj1)
    {
        obj = (zzi)obj;
        obj1 = (zzi)obj1;
        if(((zzi) (obj)).zzah == ((zzi) (obj1)).zzah)
            return ((zzi) (obj)).name.compareTo(((zzi) (obj1)).name);
        else
            return ((zzi) (obj)).zzah - ((zzi) (obj1)).zzah;
    }
}
