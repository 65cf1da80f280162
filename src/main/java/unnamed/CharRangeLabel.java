/*
 * Node that holds a character range as two integer bounds.
 */
package unnamed;

/**
 * Range of characters
 */
public final class CharRangeLabel extends BaseNode {

    public final int from;
    public final int to;

    public CharRangeLabel(NodeContext context, int start, int end) {
        super(context);
        from = start;
        to = end;
    }

    @Override
    public String toString() {
        // Each bound is cast to char, so 97 and 122 print as 'a'..'z'; a value above 0xFFFF keeps
        // only its low 16 bits.
        return CommonHelpers.newBuilderWithString("'").append((char) from).append("'..'").append((char) to).append("'").toString();
    }
}
