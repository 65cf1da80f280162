/*
 * Plain mutable holder of an int tag, a long timestamp and any object value.
 */
package unnamed;

public final class TaggedValue
{
    public int tag;
    public long timestamp;
    public Object value;
}
