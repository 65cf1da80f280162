/*
 * Node that matches one integer label; toString prints that label in decimal.
 */
package unnamed;

/**
 * Matches a single label.
 */
public final class LabelTarget extends BaseNode {

    public final int label;

    public LabelTarget(NodeContext ctx, int label) {
        super(ctx);
        this.label = label;
    }

    @Override
    public String toString() {
        return String.valueOf(label);
    }
}
