/*
 * Set of non-null objects in an open-addressed table with linear probing. The table length is a
 * power of two, and each element's slot is phiHash of its hashCode masked with mask. Once size
 * reaches threshold (length times 0.75), add doubles the table and reinserts the elements.
 * shiftDelete removes an entry by pulling later entries of the same probe run back, so no run is
 * broken by a gap.
 */
package unnamed;

public final class ObjectHashSet<T> {
    public static final int INT_PHI = -1640531527;

    public T[] keys;
    public int threshold;
    public int mask;
    public final float loadFactor;
    public int size;

    public ObjectHashSet() {
        float f = 0.75f;
        this.loadFactor = f;
        int capacity = CoroutineUtils.nextPowerOfTwo(16);
        this.mask = capacity - 1;
        this.threshold = (int) (((float) capacity) * f);
        this.keys = (T[]) new Object[capacity];
    }

    public boolean add(T t) {
        T[] tArr = this.keys;
        int i = this.mask;
        // A null element throws NullPointerException here through hashCode.
        int phiHash = phiHash(t.hashCode()) & i;
        T t2 = tArr[phiHash];
        probe:
        if (t2 != null) {
            if (!t2.equals(t)) {
                do {
                    phiHash = (phiHash + 1) & i;
                    t2 = tArr[phiHash];
                    if (t2 == null) {
                        // free slot found, insert below
                        break probe;
                    }
                } while (!t2.equals(t));
                return false;
            }
            return false;
        }
        tArr[phiHash] = t;
        int i2 = this.size + 1;
        this.size = i2;
        // With 16 slots, the 12th added element reaches threshold 12 and resizes the table to 32
        // slots with threshold 24.
        if (i2 < this.threshold) {
            return true;
        }
        T[] tArr2 = this.keys;
        int length = tArr2.length;
        int i3 = length << 1;
        int i4 = i3 - 1;
        Object[] objArr = new Object[i3];
        // Walks the old table down from its end, skipping null slots, until size elements have
        // moved; this relies on size matching the number of occupied slots.
        for (int i5 = i2; i5 != 0; i5--) {
            do {
                length--;
            } while (tArr2[length] == null);
            int phiHash2 = phiHash(tArr2[length].hashCode()) & i4;
            if (objArr[phiHash2] != null) {
                do {
                    phiHash2 = (phiHash2 + 1) & i4;
                } while (objArr[phiHash2] != null);
            }
            objArr[phiHash2] = tArr2[length];
        }
        this.mask = i4;
        this.threshold = (int) (((float) i3) * this.loadFactor);
        this.keys = (T[]) objArr;
        return true;
    }

    public boolean shiftDelete(int i, T[] tArr, int i2) {
        this.size--;
        while (true) {
            int i3 = i + 1;
            while (true) {
                i3 &= i2;
                T t = tArr[i3];
                if (t == null) {
                    tArr[i] = null;
                    return true;
                }
                int phiHash = phiHash(t.hashCode()) & i2;
                // The entry at i3 stays if its home slot lies cyclically in (i, i3]; otherwise it
                // moves into the gap at i, and the gap moves to i3. For example, with mask 15, a
                // gap at 5 and an entry at 6 whose home is 5, 5 is not in (5, 6], so the entry
                // shifts to 5.
                if (i <= i3 ? !(i < phiHash && phiHash <= i3) : !(i < phiHash || phiHash <= i3)) {
                    tArr[i] = t;
                    i = i3;
                    break;
                } else {
                    i3++;
                }
            }
        }
    }

    public static int phiHash(int i) {
        // The xor folds the high half of the product into the low bits, which are the only bits
        // the mask keeps.
        int i2 = i * -1640531527;
        return i2 ^ (i2 >>> 16);
    }
}
