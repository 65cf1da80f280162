package unnamed;

public final class UpdateStepResult extends Converter2 {
    public final ActionResult2 newStep;

    public UpdateStepResult(ActionResult2 nextStep) {
        // newStep is never null, which equals, hashCode and toString rely on without checking.
        if (nextStep != null) {
            this.newStep = nextStep;
            return;
        }
        throw new NullPointerException("Null newStep");
    }

    /**
     * The RNP intro screen moves to the step this result carries. As the e-mail challenge's NewStepAction, a new
     * step takes down the progress dialog that the loading step (RnpIntroductionObserver) showed.
     */
    @Override
    public StateWithEffect convert(Object state) {
        ProgressDialogManager.getInstance().dismissDialog();
        return new StateWithEffect<>(new ViewStateHolder(this.newStep));
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof UpdateStepResult) {
            // Equality depends only on newStep, so two results holding equal steps compare equal.
            return this.newStep.equals(((UpdateStepResult) obj).newStep);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.newStep.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return CommonHelpers.newBuilderWithString("UpdateStep{newStep=").append(this.newStep).append("}").toString();
    }
}
