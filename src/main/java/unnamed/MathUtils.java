/*
 * Static helpers for interpolation, clamping, range checks, point addition, floor modulo and
 * adding a renamed child matcher when a name matches.
 */
package unnamed;

import android.graphics.PointF;

import androidx.annotation.FloatRange;

import java.util.List;

public class MathUtils {
    public static float lerpFloat(float start, float end, @FloatRange(from = 0, to = 1) float percentage) {
        return start + (percentage * (end - start));
    }

    public static int lerpInt(int start, int end, @FloatRange(from = 0, to = 1) float percentage) {
        // The product is truncated toward zero, e.g. lerpInt(0, 3, 0.5f) gives 1 and lerpInt(0,
        // -3, 0.5f) gives -1.
        return (int) (start + (percentage * (end - start)));
    }

    public static int clampInt(int value, int min, int max) {
        // When min exceeds max the result is always min.
        return Math.max(min, Math.min(max, value));
    }

    public static float clampFloat(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    public static double clampDouble(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }

    public static boolean isInRange(float value, float min, float max) {
        return value >= min && value <= max;
    }

    public static PointF add(PointF vector1, PointF vector2) {
        return new PointF(vector1.x + vector2.x, vector1.y + vector2.y);
    }

    public static PointF pathFromDataCurrentPoint = new PointF();

    /**
     * Both arguments are truncated to int first and the result takes the divisor's sign:
     * floorMod(-7, 3) gives floorDiv -2, adjusted to -3, so -7 - (-9) = 2; a y within (-1, 1)
     * becomes 0 and throws ArithmeticException.
     */
    public static int floorMod(float x, float y) {
        int iX = (int) x;
        int iY = (int) y;
        int floorDiv = iX / iY;
        if (((iX ^ iY) < 0) && ((floorDiv * iY) != iX)) {
            floorDiv -= 1;
        }
        return iX - (floorDiv * iY);
    }

    public static void addIfMatches(NodeMatcher matcher, int depth,
                                    List<NodeMatcher> childMatchers, NodeMatcher newChildMatcher,
                                    CombinedCallback childCallback) {
        if (matcher.matches(childCallback.getName(), depth)) {
            childMatchers.add(newChildMatcher.withName(childCallback.getName())
                    .applyTo(childCallback));
        }
    }
}
