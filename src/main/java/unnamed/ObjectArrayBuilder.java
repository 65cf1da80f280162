/*
 * Growable array of non-null objects. add makes sure the backing array has room and then appends
 * at index size. When the copyOnWrite flag is set, the array is copied before the next write and
 * the flag is cleared.
 */
package unnamed;

import com.google.android.gms.internal.common.zzab;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Arrays;
import java.util.Objects;

public class ObjectArrayBuilder extends zzab {
    public Object[] elements = new Object[4];
    public int size = 0;
    public boolean copyOnWrite;

    /**
     * Grows by about half. For example, length 4 needing 5 becomes 4 + 2 + 1 = 7. If that is still
     * short, it uses twice the highest power of two at or below n - 1, so length 7 needing 20
     * gives 16 + 16 = 32. A negative size from overflow is clamped to Integer.MAX_VALUE.
     */
    private final void ensureCapacity(int n) {
        Object[] objArr = this.elements;
        int length = objArr.length;
        if (length < n) {
            int i = length + (length >> 1) + 1;
            if (i < n) {
                int highestOneBit = Integer.highestOneBit(n - 1);
                i = highestOneBit + highestOneBit;
            }
            if (i < 0) {
                i = Integer.MAX_VALUE;
            }
            this.elements = Arrays.copyOf(this.elements, i);
            // A freshly copied array is not shared, so the flag is cleared.
            this.copyOnWrite = false;
            return;
        }
        // Even with enough room, a flagged array is cloned before writing so the old one stays
        // untouched.
        if (this.copyOnWrite) {
            this.elements = (Object[]) objArr.clone();
            this.copyOnWrite = false;
        }
    }

    @CanIgnoreReturnValue
    public final ObjectArrayBuilder add(Object obj) {
        // A null element throws NullPointerException before size or the array change.
        Objects.requireNonNull(obj);
        ensureCapacity(this.size + 1);
        Object[] objArr = this.elements;
        int i = this.size;
        this.size = i + 1;
        objArr[i] = obj;
        return this;
    }

    public ObjectArrayBuilder(int capacity) {
    }
}
