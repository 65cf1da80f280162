/*
 * Represents a pending outcome that holds one non-null counter value and compares by that value.
 * The constructor throws NullPointerException on null, so equals, hashCode and toString can call
 * methods on counterValue without checks. Any WaitingCounterState with an equal string counts as
 * equal. The hash XORs the string's hash with 1000003, and toString gives
 * Waiting{counterValue=...}.
 */
package unnamed;

public final class WaitingCounterState extends Outcome2.Pending {
    public final String counterValue;

    public WaitingCounterState(String counterValue) {
        if (counterValue == null) {
            throw new NullPointerException("Null counterValue");
        }
        this.counterValue = counterValue;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof WaitingCounterState) {
            Outcome2.Pending pending = (Outcome2.Pending) obj;
            return this.counterValue.equals(((WaitingCounterState) pending).counterValue);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.counterValue.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        StringBuilder rawEventCodes = CommonHelpers.newBuilderWithString("Waiting{counterValue=");
        rawEventCodes.append(this.counterValue);
        rawEventCodes.append("}");
        return rawEventCodes.toString();
    }
}
