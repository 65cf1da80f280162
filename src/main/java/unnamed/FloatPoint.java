/*
 * Immutable pair of float coordinates with value equality and a hash built from the raw bits of
 * both values.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FloatPoint {
    public final float x;
    public final float y;

    public FloatPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            // Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f, matching the
            // floatToIntBits hash so equal points share a hash.
            if ((o instanceof FloatPoint) && Float.compare(this.x, ((FloatPoint) o).x) == 0 && Float.compare(this.y, ((FloatPoint) o).y) == 0) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Weights x by 31 before adding y, so (1, 2) and (2, 1) usually hash differently.
        return (Float.floatToIntBits(this.x) * 31) + Float.floatToIntBits(this.y);
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PointF(x=");
        sb.append(this.x);
        sb.append(", y=");
        sb.append(this.y);
        sb.append(")");
        return sb.toString();
    }
}
