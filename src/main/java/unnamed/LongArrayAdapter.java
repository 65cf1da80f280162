/*
 * Packs and reads long[] properties for BeanLister. register adds an instance to
 * primitiveArrayListers under long's primitive type. startPacking makes a growable LongList,
 * addToPack appends each value, and endPacking trims it and stores the array through the
 * PropertyAccessor5. iterator walks an existing array with LongIterator.
 */
package unnamed;

public final class LongArrayAdapter<BeanT> extends BeanLister {

    public static void register() {
        primitiveArrayListers.put(Long.TYPE, new LongArrayAdapter());
    }

    public static final class LongList {
        /**
         * Starts with 16 slots and doubles when full: 16, 32, 64.
         */
        public long[] values = new long[16];
        public int size;
    }

    @Override // unnamed.BeanLister
    public final void addToPack(Object obj, Object obj2) throws WrappedException {
        LongList longArray = (LongList) obj;
        Long l = (Long) obj2;
        // Grow the buffer when it is full
        if (longArray.values.length == longArray.size) {
            // For example, the 17th value copies the 16 stored ones into a 32-slot array.
            long[] newBuffer = new long[(longArray.values.length * 2)];
            System.arraycopy(longArray.values, 0, newBuffer, 0, longArray.values.length);
            longArray.values = newBuffer;
        }
        // A null element is dropped, though the buffer may already have grown for it above.
        if (l != null) {
            long[] buffer = longArray.values;
            int i = longArray.size;
            longArray.size = i + 1;
            buffer[i] = l.longValue();
        }
    }

    @Override // unnamed.BeanLister
    public final void endPacking(Object obj, Object obj2, PropertyAccessor5 propertyAccessor) throws WrappedException {
        LongList longArray = (LongList) obj;
        long[] result = longArray.values;
        // Trim the buffer to the number of stored values
        if (longArray.values.length != longArray.size) {
            // For example, 20 values in a 32-slot buffer become a 20-long array; a buffer that is
            // exactly full is passed on as is.
            long[] trimmed = new long[longArray.size];
            System.arraycopy(longArray.values, 0, trimmed, 0, longArray.size);
            result = trimmed;
        }
        propertyAccessor.setValue(obj2, result);
    }

    @Override // unnamed.BeanLister
    public final ByteIterator2 iterator(Object obj, MarshallerState marshallerState) {
        return new LongIterator(this, (long[]) obj);
    }

    @Override // unnamed.BeanLister
    public final Object startPacking(Object obj, PropertyAccessor5 propertyAccessor) throws WrappedException {
        return new LongList();
    }
}
