/*
 * Mutable pair of horizontal and vertical scale factors, both defaulting to 1, which means no
 * scaling.
 */
package unnamed;

public class ScaleFactor {
    @SuppressWarnings({"WeakerAccess", "unused"})
    public float scaleX = 1f;
    @SuppressWarnings({"WeakerAccess", "unused"})
    public float scaleY = 1f;

    @Override
    public String toString() {
        // Joins the two factors with an x, so new ScaleFactor(2f, 0.5f) prints 2.0x0.5.
        return scaleX + "x" + scaleY;
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    public ScaleFactor() {
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    public ScaleFactor(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }
}
