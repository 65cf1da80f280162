/*
 * Abstract node of a backward-linked chain: each link keeps its predecessor and writes its own
 * part into an output byte array.
 */
package unnamed;

public abstract class ChainLink {
    /**
     * Shared start of chains: a FixedBitsWriter with a null predecessor.
     */
    public static final ChainLink ROOT = new FixedBitsWriter(null, 0, 0);
    public final ChainLink previous;

    public ChainLink(ChainLink previous) {
        this.previous = previous;
    }

    public abstract void encodeInto(BitVector vector, byte[] output);
}
