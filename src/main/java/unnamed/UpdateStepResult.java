package unnamed;

public final class UpdateStepResult extends UpdateStep {
    public final ActionResult2 newStep;

    public UpdateStepResult(ActionResult2 actionResult2) {
        // newStep is never null, which equals, hashCode and toString rely on without checking.
        if (actionResult2 != null) {
            this.newStep = actionResult2;
            return;
        }
        throw new NullPointerException("Null newStep");
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof UpdateStep) {
            // Equality depends only on newStep, so two results holding equal steps compare equal.
            return this.newStep.equals(((UpdateStepResult) ((UpdateStep) obj)).newStep);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.newStep.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return CommonHelpers.newBuilderWithString("UpdateStep{newStep=") + this.newStep + "}";
    }
}
