/*
 * Node wrapping a code-point set that toString prints; a null set is replaced by one holding only
 * code point 0.
 */
package unnamed;

public class CharClassNode extends BaseNode {

    public final CodePointSet set;

    public CharClassNode(NodeContext ctx, CodePointSet set) {
        super(ctx);
        if ((null == set)) {
            set = new CodePointSet();
            set.add(0);
        }
        this.set = set;
    }

    @Override
    public String toString() {
        return set.toString();
    }
}
