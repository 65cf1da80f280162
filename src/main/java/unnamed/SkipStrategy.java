/*
 * A single shared SkipStrategyBase whose equality is identity. Its hash is computed from the fixed
 * inputs 0, 6 and 1, so it is the same on every call, and its text form is "skip".
 */
package unnamed;

public final class SkipStrategy implements SkipStrategyBase {
    public static final SkipStrategy INSTANCE = new SkipStrategy();

    @Override
    public int hashCode() {
        int hash = HashUtils.combineHash(0, 6);
        hash = HashUtils.mixHash(hash, 1);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        return obj == this;
    }

    @Override
    public String toString() {
        return "skip";
    }
}
