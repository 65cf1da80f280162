/*
 * Value event holding a non-null new verification step, with equality, hashing and text all based
 * on that step.
 */
package unnamed;

public final class UpdateEvent extends UpdateEventBase {
    public final VerificationState newStep;

    public UpdateEvent(VerificationState newStep) {
        if (newStep == null) {
            // Rejecting null here lets equals and hashCode use newStep without checks.
            throw new NullPointerException("Null newStep");
        } else {
            this.newStep = newStep;
        }
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof UpdateEventBase)) {
            return false;
        } else {
            UpdateEventBase that = (UpdateEventBase)object;
            return this.newStep.equals(((UpdateEvent)that).newStep);
        }
    }

    @Override
    public int hashCode() {
        // The step hash is XORed with 1000003, so a step hashing to 0 gives 1000003.
        return this.newStep.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return CommonHelpers.newBuilderWithString("UpdateStep{newStep=").append(this.newStep).append("}").toString();
    }
}
