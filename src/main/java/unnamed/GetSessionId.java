/*
 * Value object that wraps a required session id string, with equality, hashing and text output
 * that depend only on that id.
 */
package unnamed;

public final class GetSessionId extends SessionStepTransformer {
    public final String maybeSessionId;

    public GetSessionId(String maybeSessionId) {
        // A null id is rejected at once, so the later methods can call methods on maybeSessionId
        // without checking.
        if (maybeSessionId == null) {
            throw new NullPointerException("Null maybeSessionId");
        } else {
            this.maybeSessionId = maybeSessionId;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            if (other instanceof SessionStepTransformer) {
                SessionStepTransformer step = (SessionStepTransformer) other;
                if (this.maybeSessionId.equals(((GetSessionId) step).maybeSessionId)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        // Equal ids give equal hashes, because the id's hash is XORed with the same constant
        // 1000003 every time.
        return this.maybeSessionId.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        // The text is built through CommonHelpers from the prefix, the id and a closing brace.
        return CommonHelpers.appendTwoStrings(CommonHelpers.newBuilderWithString("GetSessionId{maybeSessionId="), this.maybeSessionId, "}");
    }
}
