/*
 * Base for quantifier nodes, carrying a non-greedy flag and a decision number that starts at -1.
 */
package unnamed;

public abstract class QuantifierNode extends NodeContext {
    public boolean nonGreedy;

    public int decision = -1;
}
