package unnamed;

import org.xml.sax.SAXException;

/**
 * Implementation of {@link ByteIterator2} for {@code int[]}.
 */
public class IntArrayIterator implements ByteIterator2
{
    /**
     * Array on which iteration is performed.
     */
    public final int[] values;

    /**
     * Current index.
     */
    public int index;

    /**
     * Constructs a new instance.
     *
     * @param factory  builder
     * @param values   array of values
     */
    public IntArrayIterator( IntArrayBinding factory, final int[] values )
    {
        // The array is held by reference, not copied, so later writes to it show up during
        // iteration.
        this.values = values;
        this.index = 0;
    }

    /** {@inheritDoc} */
    @Override
    public boolean hasNext()
    {
        return index < values.length;
    }

    /** {@inheritDoc} */
    @Override
    public Object next() throws SAXException, LinkedException
    {
        // Autoboxes to Integer. Past the end this throws ArrayIndexOutOfBoundsException, so
        // callers must check hasNext first.
        return values[index++];
    }
}
