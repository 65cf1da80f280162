/*
 * Extends NodeContext with two mutable public fields, isLeftRecursiveRule and stopState, both left
 * at their defaults.
 */
package unnamed;

public final class RuleStartState extends NodeContext {
    public boolean isLeftRecursiveRule;

    public DefaultDataHolderAlt stopState;

    public RuleStartState(){
    }
}
