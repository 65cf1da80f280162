/*
 * Immutable value that pairs a request with the auth token used to refresh it. Both fields are
 * required, and equality, hashing and the text form are all derived from the two of them.
 */
package unnamed;

public final class AutoRefreshAccessParams extends EmptyAutoValue {
    public final ApiRequest serviceToCall;
    public final AuthToken accessToken;

    /**
     * A null for either argument throws NullPointerException, so equals and hashCode below can
     * dereference both fields without checks.
     */
    public AutoRefreshAccessParams(ApiRequest serviceToCall, AuthToken accessToken) {
        if (serviceToCall == null) {
            throw new NullPointerException("Null serviceToCall");
        }
        this.serviceToCall = serviceToCall;
        if (accessToken == null) {
            throw new NullPointerException("Null accessToken");
        }
        this.accessToken = accessToken;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AutoRefreshAccessParams)) {
            return false;
        }
        EmptyAutoValue emptyAutoValue = (EmptyAutoValue) o;
        return this.serviceToCall.equals(((AutoRefreshAccessParams) emptyAutoValue).serviceToCall) && this.accessToken.equals(((AutoRefreshAccessParams) emptyAutoValue).accessToken);
    }

    @Override
    public int hashCode() {
        // Combines the two hashes with the multiplier 1000003: the request hash is XORed with
        // 1000003, multiplied by 1000003, then XORed with the token hash.
        return ((this.serviceToCall.hashCode() ^ 1000003) * 1000003) ^ this.accessToken.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder m = CommonHelpers.newBuilderWithString("AutoRefreshAccessParams{serviceToCall=");
        m.append(this.serviceToCall);
        m.append(", accessToken=");
        m.append(this.accessToken);
        m.append("}");
        return m.toString();
    }
}
