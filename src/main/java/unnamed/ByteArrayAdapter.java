/*
 * Collects unmarshalled bytes into a byte[] property. createBuilder starts a growable buffer, add
 * appends each byte, and finish trims the buffer and stores it through the accessor.
 * registerByteAdapter maps the primitive byte type to this adapter in the shared adapter table,
 * and iterator walks an existing array for marshalling.
 */
package unnamed;

public final class ByteArrayAdapter<BeanT> extends BeanLister {

    public static void registerByteAdapter() {
        adapters.put(byte.class, new ByteArrayAdapter());
    }

    @Override
    public void add(Object bag, Object item) throws WrappedException {
        ByteArrayBuilder b = (ByteArrayBuilder) bag;
        Byte i = (Byte) item;

        // Doubles capacity when the buffer is full, e.g. from 16 to 32 on the seventeenth byte.
        // This runs before the null check, so a null item can still grow the buffer.
        if (b.buffer.length == b.count) {
            // realloc
            byte[] nb = new byte[b.buffer.length * 2];
            System.arraycopy(b.buffer, 0, nb, 0, b.buffer.length);
            b.buffer = nb;
        }

        // append
        if (item != null) {
            b.buffer[b.count++] = i;
        }
    }

    @Override
    public void finish(Object bag, Object result, PropertyAccessor5 acc) throws WrappedException {
        ByteArrayBuilder b = (ByteArrayBuilder) bag;

        byte[] r = b.buffer;
        // Copies only when spare capacity remains, so a full buffer is stored as it is.
        if (b.buffer.length != b.count) {
            // trim to size
            r = new byte[b.count];
            System.arraycopy(b.buffer, 0, r, 0, b.count);
        }

        acc.setValue(result, r);
    }

    @Override
    public ByteIterator2 iterator(Object prop, MarshallerState prev) {
        byte[] list = (byte[]) prop;
        return new ByteArrayIterator(this, list);
    }

    @Override
    public Object createBuilder(Object result, PropertyAccessor5 acc) throws WrappedException {
        return new ByteArrayBuilder();
    }

    public static final class ByteArrayBuilder {
        public int count;
        /**
         * Starts at 16 bytes; count holds the number of bytes filled so far.
         */
        public byte[] buffer = new byte[16];
    }
}
