/*
 * A success outcome that carries one flag. Two instances are equal exactly when their acknowledged
 * flags match.
 */
package unnamed;

final public class BlockedStatus extends Outcome2.Success {

    public final boolean acknowledged;

    public BlockedStatus(boolean acknowledged) {
        this.acknowledged = acknowledged;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof BlockedStatus) {
            Outcome2.Success that = (Outcome2.Success) obj;
            return this.acknowledged == ((BlockedStatus) that).acknowledged;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The result is 1000003 XOR 1231 when acknowledged is true and 1000003 XOR 1237 when
        // false. Equal objects therefore always share a hash.
        int h = 1000003;
        h ^= acknowledged ? 1231 : 1237;
        return h;
    }

    @Override
    public String toString() {
        return "Blocked{acknowledged=" + acknowledged + "}";
    }
}
