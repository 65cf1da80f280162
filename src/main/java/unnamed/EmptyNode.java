/*
 * Final subclass of AbstractStateNode that adds nothing of its own.
 */
package unnamed;

public final class EmptyNode extends AbstractStateNode {

}
