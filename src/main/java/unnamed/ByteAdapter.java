/*
 * Property accessor bound to Byte.class that casts its target to PrimitiveFieldHolder. A target of
 * another type fails with ClassCastException, and writeValue unboxes a non-null value as Byte, so
 * a non-Byte value also throws ClassCastException.
 */
package unnamed;

public class ByteAdapter extends PropertyAccessor5 {
    public ByteAdapter() {
        super(Byte.class);
    }

    @Override
    public Object readValue(Object o) {
        PrimitiveFieldHolder fh = (PrimitiveFieldHolder)o;
        if (fh != null) {
            throw new UnsupportedOperationException();
        }
        throw null;
    }

    @Override
    public void writeValue(Object o, Object v) {
        PrimitiveFieldHolder fh = (PrimitiveFieldHolder)o;
        if (v != null) {
            ((Byte) v).byteValue();
        }
        if (fh != null) {
            throw new UnsupportedOperationException();
        }
        throw null;
    }
}
