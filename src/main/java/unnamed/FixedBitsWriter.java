/*
 * A chain link that appends a fixed value of a fixed bit width to a BitVector and ignores the
 * source bytes.
 */
package unnamed;

public final class FixedBitsWriter
    extends ChainLink
{
    public final short value;
    public final short bitCount;

    public FixedBitsWriter(ChainLink prev, int v, int bits)
    {
        super(prev);
        value = (short)v;
        bitCount = (short) bits;
    }
    @Override
    public void encodeInto(BitVector writer, byte[] source)
    {
        writer.appendBits(value, bitCount);
    }

    @Override
    public String toString()
    {
        // The 1<<bitCount bit keeps leading zeros through toBinaryString, and substring(1) then
        // drops it. For example, value 5 with 4 bits gives 10101, which prints as <0101>.
        return "<"+Integer.toBinaryString( value & ((1<<bitCount)-1) | (1<<bitCount) | (1 << bitCount)).substring(1) +">";
    }
}
