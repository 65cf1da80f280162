/*
 * Element that keeps its own ChildList of elements. copyNode delegates to clone, and detachChild
 * removes a node both through the parent class and from that list.
 */
package unnamed;

public class ParentNode extends Element2 {

	public final ChildList elements = new ChildList();

	public ParentNode(TreeBase treeBase, String string, DocType documentType) {
		super(treeBase, null, documentType);

	}

	// Clone
	@Override
	public ParentNode clone() {

		ParentNode clonedNodeList = (ParentNode) super.clone();

		return clonedNodeList;
	}

	@Override
	public Point2 copyNode() {
		return clone();
	}

	@Override
	public void detachChild(Point2 node) {
		super.detachChild (node);
		elements.remove (node);
	}

}
