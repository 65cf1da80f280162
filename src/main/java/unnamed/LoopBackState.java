/*
 * A NodeContext subclass that adds one mutable link to another NodeContext.
 */
package unnamed;

public final class LoopBackState extends NodeContext {

    public NodeContext loopBackState;

}
