/*
 * Transition that is followed without consuming a lookahead symbol; it carries the rule and action
 * indexes that pick an action, plus a flag for whether that action depends on context.
 */
package unnamed;

/**
 * Special transition that does not consume a lookahead symbol.
 */
public final class ActionTransition extends BaseNode {

    public final boolean isCtxDependent;
    public final int actionIndex;
    public final int ruleIndex;

    public ActionTransition(NodeContext node,
                            int ruleIndex,
                            int actionIndex,
                            boolean isCtxDependent) {
        super(node);
        this.ruleIndex = ruleIndex;
        this.actionIndex = actionIndex;
        this.isCtxDependent = isCtxDependent;
    }

    @Override
    public String toString() {
        // For rule 3 and action 1 this gives "action_3:1".
        return "action_" + ruleIndex + ":" + actionIndex;
    }

    /**
     * Always true, so no input symbol is consumed when this transition is taken.
     */
    @Override
    public boolean isEpsilon() { return true; }
}
