/*
 * Abstract base for precedence nodes; it adds nothing and passes the context up to BaseNode.
 */
package unnamed;

public abstract class PrecedenceNode extends BaseNode {

	public PrecedenceNode(NodeContext context) {
		super(context);
	}
}
