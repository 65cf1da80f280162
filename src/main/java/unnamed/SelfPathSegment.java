/*
 * A path node that holds only its node context and whose text form is always a single dot.
 */
package unnamed;

/**
 * Representa el segmento "."
 */
public final class SelfPathSegment extends BaseNode {
    public SelfPathSegment(NodeContext nodeCtx) {
        super(nodeCtx);
    }

    @Override
    public String toString() {
        return ".";
    }
}
