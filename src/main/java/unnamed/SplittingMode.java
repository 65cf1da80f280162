/*
 * Two splitting modes, each carrying a fixed integer in internalValue.
 */
package unnamed;

public enum SplittingMode {
    V1_SERVER_SPLITTING(1),
    V2_AGENT_SPLITTING(2);

    public int internalValue;

    private SplittingMode(int internalValue) {
        this.internalValue = internalValue;
    }
}
