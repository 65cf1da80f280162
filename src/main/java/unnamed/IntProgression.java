package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Una serie de enteros que inicia en <code>first</code> y avanza hasta <code>last</code>
 * en incrementos de <code>step</code>.
 * <ul>
 *     <li><code>step</code> puede ser positivo o negativo, pero no cero ni
 *     <code>Integer.MIN_VALUE</code>.</li>
 * </ul>
 *
 * @property first
 * Valor inicial.
 * @property last
 * El último elemento de la serie.
 * @property step
 * Incremento de los valores hasta el último elemento.
 */
public class IntProgression implements Iterable<Integer>, IterableMarker {

    /**
     * El último elemento a iterar.
     */
    public final int last;
    public final int step;
    /**
     * El valor inicial.
     */
    public final int first;
    public static final IntProgressionCompanion Companion = new IntProgressionCompanion(null);

    public IntProgression(final int min, final int max, final int step) {
        // Step zero would never reach last.
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        } else if (step == Integer.MIN_VALUE) {
            // Integer.MIN_VALUE is rejected because toString negates step, and its negation
            // overflows.
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        } else {
            this.first = min;
            // Last is the element the series actually reaches. It can fall short of max, e.g. 1,
            // 9, step 3 ends at 7.
            this.last = CoroutineUtils.getProgressionLastElement(first, max, step);
            this.step = step;
        }
    }

    @NotNull
    public IntProgressionIterator iterator() {
        return (IntProgressionIterator)(new IntProgressionIteratorImpl(this.first, this.last, this.step));
    }

    public boolean equals(@Nullable final Object other) {
        // Any two empty progressions are equal, whatever their bounds.
        return other instanceof IntProgression && (this.isEmpty() && ((IntProgression)other).isEmpty() || this.first == ((IntProgression)other).first && this.last == ((IntProgression)other).last && this.step == ((IntProgression)other).step);
    }

    public int hashCode() {
        // Every empty progression hashes to -1, which keeps hashCode consistent with equals.
        return this.isEmpty() ? -1 : (this.first * 31 + this.last) * 31 + this.step;
    }

    public boolean isEmpty() {
        // Example: first 5, last 1, step 1 is empty; with step -1 it is not.
        return this.step > 0 ? this.first > this.last : this.first < this.last;
    }

    @NotNull
    public String toString() {
        // Example: first 10, last 1, step -2 prints "10 downTo 1 step 2".
        return this.step > 0 ? this.first + ".." + this.last + " step " + this.step : this.first + " downTo " + this.last + " step " + -this.step;
    }

    public static final class IntProgressionCompanion {
        public IntProgressionCompanion(DefaultConstructorMarker marker) {
        }
    }
}
