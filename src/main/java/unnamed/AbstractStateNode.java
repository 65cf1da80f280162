/*
 * Abstract quantifier node that keeps a reference to its loop-entry state.
 */
package unnamed;

public abstract class AbstractStateNode extends QuantifierNode {
   public StarLoopEntryState endState;
}
