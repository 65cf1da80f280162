/*
 * Collects boxed doubles into a growing primitive buffer, then hands a double[] of exactly the
 * collected length to a property accessor. registerPrimitive installs it in
 * BeanLister.primitiveListers under double.class.
 */
package unnamed;

/**
 * Lister for primitive {@code double[]} values.
 */
public final class DoubleArrayCodec<BeanT> extends BeanLister {

    public static void registerPrimitive() {
        BeanLister.primitiveListers.put(double.class, new DoubleArrayCodec<>());
    }

    @Override
    public ByteIterator2 createAccessor(Object list, MarshallerState aggregator) {
        return new DoubleArrayAccessor(this, (double[]) list);
    }

    @Override
    public Object newBuilder(Object catcher, PropertyAccessor5 parent) throws WrappedException {
        return new DoubleArrayBuilder();
    }

    @Override
    public void append(Object a, Object v) throws WrappedException {
        DoubleArrayBuilder builder = (DoubleArrayBuilder) a;
        Double value = (Double) v;

        // Capacity doubles before a write could overflow: the buffer starts at 16, so the 17th
        // append first copies into 32 slots. A null value is skipped, though it can still trigger
        // the growth.
        if (builder.values.length == builder.size) {
            // grow
            double[] t = new double[builder.values.length * 2];
            System.arraycopy(builder.values, 0, t, 0, builder.values.length);
            builder.values = t;
        }
        if (value != null) {
            builder.values[builder.size++] = value;
        }
    }

    @Override
    public void write(Object a, Object t, PropertyAccessor5 acc) throws WrappedException {
        DoubleArrayBuilder builder = (DoubleArrayBuilder) a;
        double[] r = builder.values;
        // Trims only when capacity and size differ: 20 values in 32 slots become a new 20-slot
        // array, while exactly 16 values hand over the buffer itself.
        if (r.length != builder.size) {
            r = new double[builder.size];
            System.arraycopy(builder.values, 0, r, 0, builder.size);
        }
        acc.set(t, r);
    }

    public static final class DoubleArrayBuilder {
        public double[] values = new double[16];
        public int size;
    }
}
