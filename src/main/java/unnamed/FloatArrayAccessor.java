/*
 * Handles float[] properties for bean marshalling. register adds an instance to BeanLister's
 * primitive-array table under float.class. Writing walks an existing array, while reading gathers
 * values through newBuilder, append and finish into a growable FloatArrayBuilder that is trimmed
 * and set on the bean.
 */
package unnamed;

public final class FloatArrayAccessor<BeanT> extends BeanLister {

    public static void register() {
        BeanLister.primitiveArrayListers.put(float.class, new FloatArrayAccessor<>());
    }

    @Override
    public ByteIterator2 newAccessorIterator(Object array, MarshallerState state) {
        return new FloatArrayIterator(this, (float[]) array);
    }

    @Override
    public Object newBuilder(Object bean, PropertyAccessor5 property) throws WrappedException {
        return new FloatArrayBuilder();
    }

    @Override
    public void append(Object builder, Object o) throws WrappedException {
        FloatArrayBuilder builder1 = (FloatArrayBuilder) builder;
        Float v = (Float) o;
        // Capacity doubles when full, 16 to 32 to 64. This runs before the null test, so a null
        // can trigger growth but is not stored.
        if (builder1.values.length == builder1.size) {
            float[] grown = new float[builder1.values.length * 2];
            System.arraycopy(builder1.values, 0, grown, 0, builder1.values.length);
            builder1.values = grown;
        }
        if (v != null)
            builder1.values[builder1.size++] = v;
    }

    @Override
    public void finish(Object builder, Object bean, PropertyAccessor5 property) throws WrappedException {
        FloatArrayBuilder builder1 = (FloatArrayBuilder) builder;
        float[] values = builder1.values;
        // Trims to the filled count: 20 values in a 32-slot buffer become a 20-element array. An
        // exactly full buffer is stored as is.
        if (values.length != builder1.size) {
            values = new float[builder1.size];
            System.arraycopy(builder1.values, 0, values, 0, values.length);
        }
        property.setValue(bean, values);
    }

    public static final class FloatArrayBuilder {

        /**
         * Starts with 16 slots, and size is both the count of stored values and the next write
         * index.
         */
        public float[] values = new float[16];
        public int size;
    }
}
