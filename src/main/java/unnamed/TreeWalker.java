package unnamed;

public class TreeWalker {
    /**
     * Walks root's subtree depth-first without recursion. onEntry runs before a node's children,
     * onExit after them, and depth starts at 0.
     */
    public static void walk(Callback2 callback, Point2 root) {
        CoroutineUtils.checkNotNull(callback);
        CoroutineUtils.checkNotNull(root);

        Point2 node = root;
        int depth = 0;

        while (node != null) {
            // Parent is read before onEntry, so a node the callback detaches is replaced by
            // whatever now sits at its index.
            Point2 parent = node.parent;

            // enter node
            callback.onEntry(node, depth);

            // transit
            if (parent != null && node.parent == null) {
                // node was removed
                node = parent.getChild(node.index);
            }

            if (node.childCount() > 0) {
                node = node.getChild(0);
                ++depth;
            } else {
                // with no more children, we exit current node
                for (; node.getNextSibling() == null && depth > 0; --depth) {
                    // traverse up and mark the nodes with no next sibling as exited
                    callback.onExit(node, depth);
                    node = node.parent;
                }

                // either we hit the root node or a node with next sibling
                // mark as exited and think about the next thing to do
                callback.onExit(node, depth);

                // Stops at root, so root's siblings are never visited.
                if (node == root) {
                    // we are done with traversing the tree
                    break;
                }

                // we advance to the next sibling (we are still at the same depth)
                node = node.getNextSibling();
            }
        }
    }
}
