/*
 * Iterator over exactly one value, which may be null: the first next() returns it and any later
 * call throws NoSuchElementException.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzfx;

import java.util.NoSuchElementException;

public final class SingletonIterator3 extends zzfx {
    public final Object value;
    /**
     * Becomes true after the first next() and is never reset.
     */
    public boolean consumed;

    public SingletonIterator3(Object value) {
        this.value = value;
    }

    @Override
    public final boolean hasNext() {
        return !consumed;
    }

    @Override
    public final Object next() {
        if (consumed) {
            throw new NoSuchElementException();
        }
        consumed = true;
        return value;
    }
}
