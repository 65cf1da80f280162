/*
 * Reads and writes the f_byte field of a bean cast to PrimitiveFieldHolder, and passes Byte.class
 * to the superclass. Reads box the value, and writing null stores 0.
 */
package unnamed;

public class ByteFieldAccessor
    extends PropertyAccessor5
{
    public ByteFieldAccessor() { super(Byte.class); }

    @Override
    public Object getValue(Object bean) {
        return Byte.valueOf(((PrimitiveFieldHolder)bean).f_byte);
    }
    @Override
    public void setValue(Object bean, Object value) {
        ((PrimitiveFieldHolder)bean).f_byte = (value == null) ? 0 : ((Byte) value).byteValue();
    }
}
