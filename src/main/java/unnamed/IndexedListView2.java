/*
 * List iterator base given the zzfb list's size and start index i, which also keeps the list
 * itself.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzfb;

public final class IndexedListView2<E> extends ListItr<E> {
    public final zzfb<E> values;

    public IndexedListView2(zzfb<E> values, int i) {
        super(values.size(), i);
        this.values = values;
    }
}
