/*
 * Plain mutable holder for an encoder's matrix, size, layer and code-word counts, and compact
 * flag.
 */
package unnamed;

public final class EncodeResult {
    public int codeWords;
    public boolean compact;
    public int layers;
    public SymbolMatrix matrix;
    public int size;
}
