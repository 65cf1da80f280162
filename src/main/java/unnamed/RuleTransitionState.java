/*
 * A node for a transition into a rule. It carries the rule index, the precedence and the state to
 * continue in after the rule, and it reports itself as an empty transition.
 */
package unnamed;

public final class RuleTransitionState extends BaseNode {

    public final int ruleIndex;
    public final int precedence;

    public NodeContext followState;

    public RuleTransitionState(RuleStartState ruleStartState, int ruleIndex, int precedence, NodeContext followState) {
        super(ruleStartState);
        this.ruleIndex = ruleIndex;
        this.precedence = precedence;
        this.followState = followState;
    }

    @Override
    public boolean isEmptyTransition() {
        // Returns true for every instance, with no condition.
        return true;
    }
}
