/*
 * Success state carrying a detail JSON string, which getSuccess returns unchanged. The constructor
 * rejects null, so equals, hashCode and toString use the field directly, and equality is by string
 * contents.
 */
package unnamed;

public final class RefundRequest extends EmitCheckState.SuccessState {

    public final String detailJSON;

    public RefundRequest(String detailJSON) {
        if (detailJSON == null) {
            throw new NullPointerException("Null detailJSON");
        }
        this.detailJSON = detailJSON;
    }

    @Override
    public String getSuccess() {
        return detailJSON;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof EmitCheckState.SuccessState) {
            EmitCheckState.SuccessState that = (EmitCheckState.SuccessState) o;
            return this.detailJSON.equals(((RefundRequest) that).detailJSON);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Same multiply-then-xor scheme over the single field: the result is 1000003 xor the
        // string's hash.
        h *= 1000003;
        h ^= this.detailJSON.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "RequestRefund{"
                + "detailJSON=" + detailJSON + "}";
    }
}
