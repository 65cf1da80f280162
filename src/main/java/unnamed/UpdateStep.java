/*
 * A value object that holds one non-null UiMessageState, and its equality, hash and text all come
 * from that state alone.
 */
package unnamed;

public final class UpdateStep extends NewStepTransition {

    public final UiMessageState newStep;

    public UpdateStep(UiMessageState newStep) {
        // Rejecting null here means equals, hashCode and toString can use newStep without checks.
        if (newStep == null) {
            throw new NullPointerException("Null newStep");
        }
        this.newStep = newStep;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof NewStepTransition) {
            return newStep.equals(((UpdateStep) ((NewStepTransition) obj)).newStep);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Equal states give equal hashes, and the XOR keeps the result from being the bare state
        // hash.
        return newStep.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return CommonHelpers.newBuilderWithString("UpdateStep{newStep=").append(newStep).append("}").toString();
    }
}
