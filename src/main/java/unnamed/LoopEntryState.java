/*
 * A quantifier node with a precedence-decision flag, false by default, and a link to its loop-back
 * state.
 */
package unnamed;

public final class LoopEntryState extends QuantifierNode {

  public boolean isPrecedenceDecision = false;

  public LoopBackState loopBackState;
}
