/*
 * Walks the subtree under a start node depth first and returns the first Element2 the evaluator
 * accepts. Each test is given a separate root element as context. select resets evalRoot and match
 * at the start of each call, so calls on one instance overwrite each other's results.
 */
package unnamed;

import javax.annotation.Nullable;

/** Finds the first element that an evaluator matches. */
public class NodeSelector {
	@Nullable public Element2 evalRoot = null;
	@Nullable public Element2 match = null; // the last found match, or null
	public final Evaluator eval; // query evaluator


	public NodeSelector(Evaluator evaluator) {
		this.eval = evaluator;
	}

	@Nullable
	public Element2 select(Element2 root, Element2 start) {
		// Depth-first walk from "start", stopping at the first element that matches against "root"
		this.evalRoot = root;
		this.match = null;

		Node node = start;
		int depth = 0;
		// Order of the walk: test the node, descend into its first child if it has one, otherwise
		// climb while there is no next sibling, then step to the next sibling. For example, start
		// with children A (holding a1) and B is visited as start, A, a1, B, and then the walk
		// climbs back to start and stops.
		while (node != null) {
			TraverseConfig result;
			if (node instanceof Element2) {
				Element2 el = (Element2) node;
				if (eval.matches(this.evalRoot, el)) {
					match = el;
					result = TraverseConfig.STOP;
				} else {
					result = TraverseConfig.CONTINUE;
				}
			} else {
				result = TraverseConfig.CONTINUE;
			}
			if (result == TraverseConfig.STOP) {
				break;
			}
			if (result == TraverseConfig.CONTINUE && node.childNodeSize() > 0) {
				node = node.childNode(0);
				depth++;
				continue;
			}
			Node parent;
			// Climbing stops at depth 0, so the walk never rises above start.
			for (; node.nextSibling() == null && depth > 0; node = parent) {
				if (result == TraverseConfig.CONTINUE || result == TraverseConfig.SKIP_CHILDREN) {
					result = TraverseConfig.CONTINUE;
					if (result == TraverseConfig.STOP) {
						return match;
					}
				}
				parent = node.parentNode;
				depth--;
				if (result == TraverseConfig.REMOVE) {
					node.remove();
				}
				result = TraverseConfig.CONTINUE;
			}
			if (result == TraverseConfig.CONTINUE || result == TraverseConfig.SKIP_CHILDREN) {
				result = TraverseConfig.CONTINUE;
				if (result == TraverseConfig.STOP) {
					break;
				}
			}
			// Being back at start means its subtree is finished. Without this check the walk would
			// go on into start's siblings.
			if (node == start) {
				break;
			}
			Node next = node.nextSibling();
			if (result == TraverseConfig.REMOVE) {
				node.remove();
			}
			node = next;
		}

		return this.match;
	}
}
