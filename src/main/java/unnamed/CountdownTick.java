/*
 * An immutable value that wraps a non-null countdown string; equality, hash and text form come
 * only from that string.
 */
package unnamed;

public final class CountdownTick extends Tick {
    public final String countdownValue;

    public CountdownTick(final String countdownValue) {
        // Rejecting null here lets equals and hashCode dereference the field without checks.
        if (countdownValue == null) {
            throw new NullPointerException("Null countdownValue");
        } else {
            this.countdownValue = countdownValue;
        }
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Tick)) {
            return false;
        }
        Tick that = (Tick) obj;
        return countdownValue.equals(((CountdownTick) that).countdownValue);
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Follows the AutoValue hash pattern: start at 1, multiply by 1000003, then XOR in the
        // string's hash.
        h *= 1000003;
        h ^= countdownValue.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "Tick{"
                + "countdownValue=" + countdownValue
                + "}";
    }
}
