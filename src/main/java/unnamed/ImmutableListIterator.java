/*
 * Index-based iterator over a zzee list: the base class tracks the position from the list's size
 * and the start index, and get fetches each element by index.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzee;

public final class ImmutableListIterator<E> extends IndexedIterator<E> {

    public final zzee<E> list;

    public ImmutableListIterator(zzee<E> list, int i) {
        super(list.size(), i);
        this.list = list;
    }

    public E get(int index) {
        return list.get(index);
    }

}
