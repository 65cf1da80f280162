/*
 * Value key for a rule index and an action index. equals needs both to match, and hashCode feeds
 * only those two, after a seed of 1, through the hash helpers, so equal keys hash alike.
 */
package unnamed;

public final class RuleActionKey implements RuleAction {
    public final int actionIndex;
    public final int ruleIndex;

    /**
     * The first argument is the rule index and the second the action index.
     */
    public RuleActionKey(int i, int i2) {
        this.ruleIndex = i;
        this.actionIndex = i2;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RuleActionKey)) {
            return false;
        }
        RuleActionKey ruleActionKey = (RuleActionKey) obj;
        if (this.ruleIndex == ruleActionKey.ruleIndex && this.actionIndex == ruleActionKey.actionIndex) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return HashUtils.mixHash(HashUtils.combineHash(HashUtils.combineHash(HashUtils.combineHash(0, 1), this.ruleIndex), this.actionIndex), 3);
    }
}
