/*
 * Holds a final reference to a parent node, forming an upward chain that ends wherever a null
 * parent was passed.
 */
package unnamed;

public class LinkedNode {
    public final LinkedNode parent;

    public LinkedNode(NodeSource nodeSource, String rootPath, String name, LinkedNode parent) {
        this.parent = parent;
    }

}
