/*
 * A NodeContext subtype that adds one mutable reference to a start-state node.
 */
package unnamed;

public final class StarLoopEntryState extends NodeContext {

    public AbstractStateNode startState;
}
