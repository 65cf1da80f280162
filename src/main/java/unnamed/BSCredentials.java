/*
 * Immutable pair of an app id and a credential string, both required to be non-null, with value
 * equality and a hash that mixes both fields.
 */
package unnamed;

public final class BSCredentials extends AuthCredentials {
    public final String appId;
    public final String credentials;

    public BSCredentials(String appId, String credentials) {
        // appId is checked first, so a call with both arguments null reports appId.
        if (appId == null) {
            throw new NullPointerException("Null appId");
        }
        this.appId = appId;
        if (credentials == null) {
            throw new NullPointerException("Null credentials");
        }
        this.credentials = credentials;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any AuthCredentials argument is cast to BSCredentials and then compared field by field.
        if (o instanceof AuthCredentials) {
            AuthCredentials that = (AuthCredentials) o;
            return appId.equals(((BSCredentials) that).appId) && credentials.equals(((BSCredentials) that).credentials);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplication binds tighter than ^, so this is ((appId hash ^ 1000003) * 1000003) ^
        // credentials hash, with int overflow wrapping.
        return (appId.hashCode() ^ 1000003) * 1000003 ^ credentials.hashCode();
    }

    @Override
    public String toString() {
        return "BSCredentials{appId=" + appId + ", credentials=" + credentials + "}";
    }
}
