/*
 * Float rounding done by adding an offset and truncating to int, plus plain min and max.
 */
package unnamed;

public class FloatMath {
    public static final int BIG_ENOUGH_INT = 16384;
    public static final double BIG_ENOUGH_CEIL = 16384.999999999996;
    public static final double BIG_ENOUGH_FLOOR = 16384.0;

    public static int ceil(float value) {
        // The offset keeps the sum positive so truncation acts as floor: 2.3 gives 16387.3,
        // truncates to 16387, and returns 3. Below -16384 the sum turns negative and the result no
        // longer matches.
        return (int) ((double) value + 16384.999999999996D) - 16384;
    }

    public static int floor(float value) {
        return (int) ((double) value + 16384.0D) - 16384;
    }

    public static float min(float a, float b) {
        return a > b ? b : a;
    }

    public static float max(float a, float b) {
        return a < b ? b : a;
    }
}
