/*
 * Title state whose title is a required detail JSON string. Construction rejects null, and
 * equality, hash and string form all depend on that string alone.
 */
package unnamed;

public final class RepudiateDetail extends EmitCheckState.TitleState {
    public final String detailJSON;

    public RepudiateDetail(String detailJSON) {
        if (detailJSON == null) {
            throw new NullPointerException("Null detailJSON");
        }
        this.detailJSON = detailJSON;
    }

    @Override
    public String getTitle() {
        return this.detailJSON;
    }

    public boolean equals(Object o2) {
        if (o2 == this) {
            return true;
        }
        if (o2 instanceof RepudiateDetail) {
            EmitCheckState.TitleState other = (EmitCheckState.TitleState)o2;
            return this.detailJSON.equals(((RepudiateDetail)other).detailJSON);
        }
        return false;
    }

    public int hashCode() {
        // XOR with 1000003 gives equal hashes for equal strings, which keeps hashCode consistent
        // with equals.
        return this.detailJSON.hashCode() ^ 1000003;
    }

    public String toString() {
        return "Repudiate{detailJSON=" + this.detailJSON + "}";
    }
}
