/*
 * Wraps a non-null JSON string as an alert state that getAlert returns and that equals, hashCode
 * and toString all rely on.
 */
package unnamed;

public final class AcceptDetails extends EmitCheckState.AlertState {
    public final String detailJSON;

    public AcceptDetails(String json) {
        // Null is rejected here, so equals, hashCode and toString can dereference detailJSON
        // without checks.
        if (json != null) {
            this.detailJSON = json;
            return;
        }
        throw new NullPointerException("Null detailJSON");
    }

    @Override
    public String getAlert() {
        return this.detailJSON;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EmitCheckState.AlertState)) {
            return false;
        }
        if (!this.detailJSON.equals(((AcceptDetails) ((EmitCheckState.AlertState) obj)).detailJSON)) {
            result = false;
        }
        return result;
    }

    @Override
    public int hashCode() {
        // XOR with 1000003 mixes the string's hash, and equal detailJSON values always give equal
        // hashes.
        return this.detailJSON.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return CommonHelpers.appendToString(CommonHelpers.newBuilderWithString("Accept{detailJSON="), this.detailJSON, "}");
    }
}
