package unnamed;

/**
 * How far a document image is extended beyond the detected document on each side, as fractions
 * of its size; the recognizers pass them on as one array (up, right, down, left).
 */
public final class ExtensionFactors {
    public final float up;
    public final float right;
    public final float down;
    public final float left;

    public ExtensionFactors(float up, float right, float down, float left) {
        this.up = up;
        this.right = right;
        this.down = down;
        this.left = left;
    }

    public float[] toArray() {
        return new float[] {up, right, down, left};
    }
}
