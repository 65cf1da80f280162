/*
 * List over a wrapped java.util.List, where each change first passes ensureMutable from
 * AbstractProtoList and then bumps modCount. The static list is a shared empty instance made
 * immutable when the class loads.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzcn;

import java.util.ArrayList;
import java.util.List;

public final class MutableProtoList<E> extends AbstractProtoList<E> {
    public static final MutableProtoList<Object> list;
    public final List<E> elements;

    public MutableProtoList() {
        this(new ArrayList<>(10));
    }

    @Override
    public final zzcn zzi(int i) {
        // Returns a new list holding all elements with capacity i; i below the current size
        // throws. E.g. size 3 and i 10 give a copy of 3 with room for 10.
        if (i >= size()) {
            ArrayList arrayList = new ArrayList(i);
            arrayList.addAll(this.elements);
            return new MutableProtoList(arrayList);
        }
        throw new IllegalArgumentException();
    }

    /**
     * Keeps the given list itself, so later changes to that list show through this one.
     */
    public MutableProtoList(List<E> list) {
        this.elements = list;
    }

    @Override
    public final void add(int i, E e) {
        ensureMutable();
        this.elements.add(i, e);
        // Bumped only after the wrapped list accepts the change, so a failed add leaves the count
        // as it was.
        this.modCount++;
    }

    @Override
    public final E get(int i) {
        return this.elements.get(i);
    }

    @Override
    public final E remove(int i) {
        ensureMutable();
        E remove = this.elements.remove(i);
        this.modCount++;
        return remove;
    }

    @Override
    public final E set(int i, E e) {
        ensureMutable();
        E previous = this.elements.set(i, e);
        this.modCount++;
        return previous;
    }

    @Override
    public final int size() {
        return this.elements.size();
    }

    static {
        // Made immutable after creation, so any mutating call on this shared instance fails in
        // ensureMutable.
        MutableProtoList<Object> mutableProtoList = new MutableProtoList<>();
        list = mutableProtoList;
        mutableProtoList.makeImmutable();
    }
}
