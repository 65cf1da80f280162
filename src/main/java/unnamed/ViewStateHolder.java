/*
 * Holds the RNP intro screen's single step and compares and hashes instances by that step alone.
 */
package unnamed;

/**
 * State of the RNP intro screen: the step it shows.
 */
public final class ViewStateHolder extends CardValue {
    public final ActionResult2 step;

    public ViewStateHolder(ActionResult2 step) {
        // Null is refused here, so equals and hashCode can use step without checks.
        if (step == null) {
            throw new NullPointerException("Null step");
        }
        this.step = step;
    }

    @Override
    public String toString() {
        return "RnpState{step=" + this.step + "}";
    }

    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof ViewStateHolder && this.step.equals(((ViewStateHolder) o).step);
    }

    @Override
    public int hashCode() {
        return this.step.hashCode() ^ 1000003;
    }
}
