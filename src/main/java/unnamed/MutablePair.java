package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.util.Pair;

import java.util.Objects;

/**
 * Container for a pair of (possibly) mutable objects whose fields can be changed after the creation.
 * It compares equal to a {@link Pair} holding equal elements.
 *
 * @param <T> type of the first and second element of this pair.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class MutablePair<T> {

    /**
     * The first element of this pair. MAY be mutated
     */
    @Nullable
    public T first;

    /**
     * The second element of this pair. MAY be mutated
     */
    @Nullable
    public T second;

    /**
     * Only a Pair can compare equal, so another MutablePair holding the same elements is not equal
     * to this one.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Pair)) {
            return false;
        }
        Pair<?, ?> p = (Pair<?, ?>) other;
        return Objects.equals(p.first, first) && Objects.equals(p.second, second);
    }

    @Override
    public int hashCode() {
        // XOR of the element hashes, with null counting as 0, matching Pair's hash for equal
        // elements. Swapped or identical elements are not told apart; for example, first equal to
        // second gives 0.
        return (first == null ? 0 : first.hashCode())
                ^ (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "Pair{"
                + first + " " + second + "}";
    }
}
