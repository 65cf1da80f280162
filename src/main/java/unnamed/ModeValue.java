/*
 * Attribute that wraps one integer mode. It equals any other ModeValue with the same mode and
 * prints as mode(n), for example mode(3).
 */
package unnamed;

public final class ModeValue implements Attribute {
    public final int mode;

    public ModeValue(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ModeValue)) {
            return false;
        }
        return mode == ((ModeValue) o).mode;
    }

    @Override
    public int hashCode() {
        // Mixes a fixed 2 before the mode and finishes with 2; because only mode varies, hashes
        // agree with equals.
        return HashMixer.finish(HashMixer.mix(HashMixer.mix(0, 2), mode), 2);
    }

    @Override
    public String toString() {
        return String.format("mode(%d)", Integer.valueOf(mode));
    }
}
