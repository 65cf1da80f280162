/*
 * Immutable value that wraps a non-null list of Marker2 log requests and derives its equality,
 * hash and text form from that list alone.
 */
package unnamed;

import java.util.List;

public final class BatchedLogRequest extends EncodableValue {
    public final List<Marker2> logRequests;

    public BatchedLogRequest(List<Marker2> logRequests) {
        // Rejecting null at construction is what lets equals, hashCode and toString use
        // logRequests without checks.
        if (logRequests == null) {
            throw new NullPointerException("Null logRequests");
        } else {
            this.logRequests = logRequests;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof EncodableValue) {
            EncodableValue that = (EncodableValue) o;
            return this.logRequests.equals(((BatchedLogRequest) that).logRequests);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The list hash is mixed with a fixed constant; for an empty list the hash is 1, so the
        // result is 1 ^ 1000003 = 1000002.
        return logRequests.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return CommonHelpers.newBuilderWithString("BatchedLogRequest{logRequests=").append(logRequests).append("}").toString();
    }
}
