/*
 * Registers itself as the lister for int arrays. While unmarshalling it collects values into an
 * accumulator whose array starts at 16 slots and doubles when full, then writes an array of
 * exactly the filled size to the property.
 */
package unnamed;

/**
 * Binds an array to a primitive array of int, Integer.
 */
public final class IntArrayBinding<BeanT> extends BeanLister {

    public static void register() {
        BeanLister.primitiveArrayListers.put(int.class, new IntArrayBinding<>());
    }

    @Override
    public ByteIterator2 iterate(Object o, MarshallerState state) {
        int[] ints = (int[]) o;
        return new IntArrayIterator(this,ints);
    }

    @Override
    public Object createAccumulator(Object o, PropertyAccessor5 accessor) throws WrappedException {
        return new IntArrayAccumulator();
    }

    @Override
    public void addToAccumulator(Object o, Object o1) throws WrappedException {
        IntArrayAccumulator values = (IntArrayAccumulator) o;
        Integer inputValue = (Integer) o1;
        // Growth is checked before storing: with 16 values already held, the array becomes 32 and
        // the 16 values are copied over.
        if(values.values.length==values.size) {
            // realloc
            int[] r = new int[values.values.length*2];
            System.arraycopy(values.values,0,r,0,values.values.length);
            values.values = r;
        }
        // Null values are skipped, but the growth check above still runs for them.
        if (null != inputValue)
            values.values[values.size++] = inputValue;
    }

    @Override
    public void writeTo(Object o, Object bean, PropertyAccessor5 acc) throws WrappedException {
        IntArrayAccumulator values = (IntArrayAccumulator) o;
        int[] r = values.values;
        // An array with spare room is cut to size, so 5 values in 16 slots become an int[5]; an
        // array that is exactly full is passed on as it is.
        if(r.length!=values.size) {
            // shrink
            r = new int[values.size];
            System.arraycopy(values.values,0,r,0,r.length);
        }
        acc.setValue(bean,r);
    }

    public static final class IntArrayAccumulator {
        public int size;
        public int[] values = new int[16];
    }

}
