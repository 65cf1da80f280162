/*
 * Failure state carrying a non-null detail JSON string, which getFailure returns unchanged.
 * Equality and hashing depend on that string alone.
 */
package unnamed;

public final class CancelRefundValue extends EmitCheckState.FailureState {
    public final String detailJSON;

    public CancelRefundValue(String detailJSON) {
        if (detailJSON != null) {
            this.detailJSON = detailJSON;
        } else {
            throw new NullPointerException("Null detailJSON");
        }
    }

    @Override
    public String getFailure() {
        return this.detailJSON;
    }

    @Override
    public String toString() {
        return "CancelRefund{detailJSON=" + this.detailJSON + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            boolean isEqual;
            if (o instanceof CancelRefundValue) {
                CancelRefundValue that = (CancelRefundValue) o;
                if (this.detailJSON.equals(that.detailJSON)) {
                    isEqual = true;
                    return isEqual;
                }
            }

            isEqual = false;
            return isEqual;
        }
    }

    @Override
    public int hashCode() {
        // XOR with 1000003 keeps the hash consistent with equals, which compares only detailJSON.
        return this.detailJSON.hashCode() ^ 1000003;
    }
}
