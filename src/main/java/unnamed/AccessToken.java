/*
 * Immutable value holding an access token, a refresh token and an expiry date, all required
 * non-null, with field-by-field equality, a matching hash and a readable string form.
 */
package unnamed;

import java.util.Date;

public final class AccessToken extends AuthToken {

    public final String accessToken;
    public final String refreshToken;
    public final Date expireDate;

    public AccessToken(
            String accessToken,
            String refreshToken,
            Date expireDate) {
        // Each argument is checked in declaration order, so with several nulls the exception names
        // the first one, e.g. accessToken.
        if (accessToken == null) {
            throw new NullPointerException("Null accessToken");
        }
        this.accessToken = accessToken;
        if (refreshToken == null) {
            throw new NullPointerException("Null refreshToken");
        }
        this.refreshToken = refreshToken;
        if (expireDate == null) {
            throw new NullPointerException("Null expireDate");
        }
        this.expireDate = expireDate;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AccessToken) {
            AccessToken that = (AccessToken) o;
            // All three fields must match; Date equality compares the millisecond instant.
            return (this.accessToken.equals(that.accessToken))
                    && (this.refreshToken.equals(that.refreshToken))
                    && (this.expireDate.equals(that.expireDate));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the fields in the same order as equals: start at 1, multiply by 1000003 and XOR
        // each field hash, so equal tokens hash alike.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.accessToken.hashCode();
        h$ *= 1000003;
        h$ ^= this.refreshToken.hashCode();
        h$ *= 1000003;
        h$ ^= this.expireDate.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        // The output includes both token strings in full.
        return "AccessToken{"
                + "accessToken=" + accessToken + ", "
                + "refreshToken=" + refreshToken + ", "
                + "expireDate=" + expireDate
                + "}";
    }

}
