/*
 * CharClassNode whose string form is its parent's text prefixed with a tilde.
 */
package unnamed;

public final class TildeNode extends CharClassNode {
    public TildeNode(NodeContext nodeContext, CharSetData charSetData) {
        super(nodeContext, charSetData);
    }

    @Override
    public final String toString() {
        return CommonHelpers.newBuilderWithChar('~').append(super.toString()).toString();
    }
}
