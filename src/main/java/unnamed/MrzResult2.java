/*
 * Immutable value of non-null data and an int checksum, whose equality, hash and text form all use
 * both fields; Builder holds the same two fields as nullable values.
 */
package unnamed;

public abstract class MrzResult2 extends AutoValueHolder3 {

    public final CheckDetailValue data;
    public final int checksum;

    public MrzResult2(CheckDetailValue data, int checksum) {
        // Rejected at construction so that equals, hashCode and toString can call data without
        // null checks.
        if (data == null) {
            throw new NullPointerException("Null data");
        }
        this.data = data;
        this.checksum = checksum;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MrzResult2) {
            MrzResult2 that = (MrzResult2) o;
            return this.data.equals(that.data) && this.checksum == that.checksum;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Start at 1000003, XOR data's hash, multiply by 1000003, then XOR checksum; int overflow
        // simply wraps.
        int h = 1000003;
        h ^= data.hashCode();
        h *= 1000003;
        h ^= checksum;
        return h;
    }

    @Override
    public String toString() {
        return "Mrz{"
                + "data=" + data
                + ", checksum=" + checksum
                + "}";
    }

    public static class Builder extends AutoValueHolder3.Builder {
        public Integer checksum;
        public CheckDetailValue data;
    }

}
