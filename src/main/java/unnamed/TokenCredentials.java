/*
 * Immutable value of a user, credentials and a grant type, all three required to be non-null.
 * Equality, hashing and the text form are built from the three fields in that order.
 */
package unnamed;

public final class TokenCredentials extends ValueBase2 {
    public final String user;
    public final String credentials;
    public final String grantType;

    public TokenCredentials(final String user, final String credentials, final String grantType) {
        // Nulls are checked in field order, so the first null argument names itself in the
        // message. For example, Null credentials is thrown when user is set but credentials is
        // not.
        if (user == null) {
            throw new NullPointerException("Null user");
        }
        this.user = user;
        if (credentials == null) {
            throw new NullPointerException("Null credentials");
        }
        this.credentials = credentials;
        if (grantType != null) {
            this.grantType = grantType;
            return;
        }
        throw new NullPointerException("Null grantType");
    }

    @Override
    public boolean equals(final Object o) {
        return o == this || (o instanceof ValueBase2 && this.user.equals(((TokenCredentials) ((ValueBase2) o)).user) && this.credentials.equals(((TokenCredentials) ((ValueBase2) o)).credentials) && this.grantType.equals(((TokenCredentials) ((ValueBase2) o)).grantType));
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in the next field's hash, so the field order
        // matters and equal triples always hash alike.
        return ((this.user.hashCode() ^ 1000003) * 1000003 ^ this.credentials.hashCode()) * 1000003 ^ this.grantType.hashCode();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("TokenCredentials{user=");
        sb.append(this.user);
        sb.append(", credentials=");
        sb.append(this.credentials);
        sb.append(", grantType=");
        sb.append(this.grantType);
        sb.append("}");
        return sb.toString();
    }
}
