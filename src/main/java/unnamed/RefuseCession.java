/*
 * Pending check state that holds a refusal detail JSON string. That string is returned by
 * getPending and is the only basis for equality, hashing and toString.
 */
package unnamed;

public final class RefuseCession extends EmitCheckState.PendingState {

    public final String detailJSON;

    public RefuseCession(final String detailJSON) {
        // Rejects null up front so that equals, hashCode and toString can use detailJSON without
        // checks.
        if (detailJSON == null) {
            throw new NullPointerException("Null detailJSON");
        }
        this.detailJSON = detailJSON;
    }

    @Override
    public String getPending() {
        return this.detailJSON;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof EmitCheckState.PendingState) {
            final EmitCheckState.PendingState that = (EmitCheckState.PendingState) o;
            return this.detailJSON.equals(((RefuseCession) that).detailJSON);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // For a detail string whose hash is 5, h becomes 1000003 XOR 5 = 1000006.
        h *= 1000003;
        h ^= this.detailJSON.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "RefuseCession{"
                + "detailJSON=" + detailJSON
                + "}";
    }

}
