/*
 * Singleton sentinel printed as "more". Equality is identity, and its hash is a fixed value that
 * HashUtils mixes from constants.
 */
package unnamed;

public final class MoreSentinel implements NodeSentinel {
    public static final MoreSentinel INSTANCE = new MoreSentinel();

    @Override
    public int hashCode() {
        return HashUtils.mixHash(HashUtils.combineHash(0, 3), 1);
    }

    @Override
    public boolean equals(Object obj) {
        return obj == this;
    }

    @Override
    public String toString() {
        return "more";
    }
}
