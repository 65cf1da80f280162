/*
 * Holds a non-null JSON string as a banner state whose banner text is that string, with
 * value-style equality, hashing and a readable toString.
 */
package unnamed;

public final class AcceptAgreementDetail extends EmitCheckState.BannerState {
    public final String detailJSON;

    public AcceptAgreementDetail(String detailJSON) {
        // A null argument fails here at once, so every later method can use detailJSON without
        // checking it.
        if (detailJSON == null) {
            throw new NullPointerException("Null detailJSON");
        } else {
            this.detailJSON = detailJSON;
        }
    }

    @Override
    public String getBanner() {
        return this.detailJSON;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof EmitCheckState.BannerState)) {
            return false;
        } else {
            EmitCheckState.BannerState other = (EmitCheckState.BannerState)o;
            return this.detailJSON.equals(((AcceptAgreementDetail)other).detailJSON);
        }
    }

    @Override
    public int hashCode() {
        // Mixes the string's hash with a constant; for detailJSON "a" (hash 97) the result is 97 ^
        // 1000003 = 999970.
        return this.detailJSON.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        StringBuilder builder = CommonHelpers.newBuilderWithString("AcceptAgreement{detailJSON=");
        // Produces AcceptAgreement{detailJSON=...} with the stored string in place of the dots.
        return CommonHelpers.appendTwoStrings(builder, this.detailJSON, "}");
    }
}
