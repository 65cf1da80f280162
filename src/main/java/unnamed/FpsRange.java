/*
 * Inclusive integer frame-rate range that stores min and max and answers the ClosedRange queries
 * through a kotlin IntRange built from the same two values. equals and hashCode use only min and
 * max; for example, FpsRange(15, 30) hashes to 15 * 31 + 30 = 495.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ranges.ClosedRange;
import kotlin.ranges.IntRange;

/**
 * An FPS range defined by min and max (inclusive) FPS.
 */
public final class FpsRange implements ClosedRange, ComparableRange {
    public final IntRange delegate;
    public final int min;
    public final int max;

    public boolean contains(Comparable value) {
        // The value must be a Number or the cast throws ClassCastException; intValue truncates, so
        // 29.9 is tested as 29.
        int receiver = ((Number) value).intValue();
        return this.delegate.contains(receiver);
    }

    public Comparable getEndInclusive() {
        return this.delegate.getEndInclusive();
    }

    public Comparable getStart() {
        return this.delegate.getStart();
    }

    /**
     * IntRange is empty when start exceeds end, so FpsRange(30, 15) contains nothing.
     */
    public boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    public boolean equals(@Nullable Object obj) {
        // Equal when it is the same object, or another FpsRange whose min and max both match.
        if (this != obj) {
            if (obj instanceof FpsRange) {
                FpsRange other = (FpsRange) obj;
                if (this.min == other.min) {
                    boolean maxEq;

                    if (this.max == other.max) {
                        maxEq = true;
                    } else {
                        maxEq = false;
                    }

                    if (maxEq) {
                        return true;
                    }

                    return false;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        int min = this.min;
        return min * 31 + this.max;
    }

    @NotNull
    public String toString() {
        return "FpsRange(min=" + this.min + ", max=" + this.max + ")";
    }

    /**
     * No ordering check is made; a min greater than max produces an empty range rather than an
     * error.
     */
    public FpsRange(int min, int max) {
        this.delegate = new IntRange(min, max);
        this.min = min;
        this.max = max;
    }
}
