/*
 * An immutable value that holds a non-null JSON string, returned by getInfo. equals, hashCode and
 * toString are all derived from that string.
 */
package unnamed;

public final class DetailData extends EmitCheckState.InfoState {

    public DetailData(String info) {
        // A null is rejected here, so equals and hashCode can dereference detailJSON without
        // checks.
        if (info == null) {
            throw new NullPointerException("Null detailJSON");
        }
        this.detailJSON = info;
    }

    @Override
    public String getInfo() {
        return detailJSON;
    }

    public String toString() {
        return "Detail{" + "detailJSON=" + detailJSON + "}";
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof EmitCheckState.InfoState) {
            EmitCheckState.InfoState that = (EmitCheckState.InfoState) other;
            return detailJSON.equals(((DetailData) that).detailJSON);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is 1000003 XOR the string's hash, so equal strings always give equal hashes.
        int h = 1;
        h *= 1000003;
        h ^= detailJSON.hashCode();
        return h;
    }

    public final String detailJSON;
}
