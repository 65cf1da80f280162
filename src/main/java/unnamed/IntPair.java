/*
 * Mutable pair of ints compared by value.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class IntPair {

    public int first;

    public int second;

    public IntPair(int p, int q) {
        this.first = p;
        second = q;
    }

    @Override
    public final boolean equals(@Nullable Object object) {
        if (!(object instanceof IntPair)) {
            return false;
        }

        IntPair pair = (IntPair)object;

        return ((this.first == pair.first) && (this.second == pair.second));

    }

    @Override
    public final int hashCode() {
        // Hash is first times 32713 plus second, so (1, 2) gives 32715. Equal pairs always hash
        // alike, because only the two compared fields are used.
        return (this.first * 0x7FC9) + this.second;
    }
}
