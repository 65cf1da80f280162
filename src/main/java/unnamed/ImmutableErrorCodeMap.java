/*
 * An immutable pair of a default error code and a per-module error code map, with value equality,
 * hashing and a readable string.
 */
package unnamed;

import java.util.Map;

public final class ImmutableErrorCodeMap extends ErrorCodeSnapshot {
    public final Integer defaultErrorCode;
    public final Map errorCodesByModule;

    public ImmutableErrorCodeMap(final Integer defaultErrorCode, final Map errorCodesByModule) {
        this.defaultErrorCode = defaultErrorCode;
        this.errorCodesByModule = errorCodesByModule;
    }

    @Override
    public final boolean equals(final Object o) {
        // The default code may be null, and two null codes count as equal; the maps are compared
        // with Map.equals.
        boolean b = true;
        if (o == this) {
            return true;
        }
        if (o instanceof ErrorCodeSnapshot) {
            final ErrorCodeSnapshot splitInstallErrorCodeConfig = (ErrorCodeSnapshot)o;
            final Integer defaultErrorCode = this.defaultErrorCode;
            if (((defaultErrorCode == null) ? (((ImmutableErrorCodeMap)splitInstallErrorCodeConfig).defaultErrorCode != null) : (!defaultErrorCode.equals(((ImmutableErrorCodeMap)splitInstallErrorCodeConfig).defaultErrorCode))) || !this.errorCodesByModule.equals(((ImmutableErrorCodeMap)splitInstallErrorCodeConfig).errorCodesByModule)) {
                b = false;
            }
            return b;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final Integer defaultErrorCode = this.defaultErrorCode;
        // With a null default code this gives (0 ^ 1000003) * 1000003 ^ the map's hash, so equal
        // pairs always hash alike.
        return (((defaultErrorCode == null) ? 0 : defaultErrorCode.hashCode()) ^ 1000003) * 1000003 ^ this.errorCodesByModule.hashCode();
    }

    @Override
    public final String toString() {
        final String valueOf = String.valueOf(this.defaultErrorCode);
        final String valueOf2 = String.valueOf(this.errorCodesByModule);
        // 81 is the length of the fixed text, 48 + 32 + 1 characters, so the builder needs no
        // resizing.
        final StringBuilder sb = new StringBuilder(valueOf.length() + 81 + valueOf2.length());
        sb.append("LocalTestingConfig{defaultSplitInstallErrorCode=");
        sb.append(valueOf);
        sb.append(", splitInstallErrorCodeByModule=");
        sb.append(valueOf2);
        sb.append("}");
        return sb.toString();
    }
}
