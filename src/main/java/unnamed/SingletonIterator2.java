/*
 * An iterator over exactly one value: hasNext is true until next has been called once, after which
 * next throws NoSuchElementException.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzfa;

import java.util.NoSuchElementException;

public final class SingletonIterator2 extends zzfa {
    /**
     * Never reset, so each instance can be iterated only once.
     */
    public boolean consumed;
    public final Object value;

    public SingletonIterator2(Object t) {
        this.value = t;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return !this.consumed;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (this.consumed) {
            throw new NoSuchElementException();
        }
        this.consumed = true;
        return this.value;
    }
}
