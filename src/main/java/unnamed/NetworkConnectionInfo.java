/*
 * Immutable value pairing a network type with a mobile subtype; either may be null. equals,
 * hashCode and toString are built over those two fields. The nested Builder declares mutable
 * fields of the same two types.
 */
package unnamed;

public final class NetworkConnectionInfo extends ConnectionInfo {
    public final ConnectionInfo.NetworkType networkType;
    public final ConnectionInfo.MobileSubtype mobileSubtype;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            if (o instanceof ConnectionInfo) {
                ConnectionInfo that = (ConnectionInfo)o;
                ConnectionInfo.NetworkType networkType = this.networkType;
                // Two null network types count as equal, while a null on only one side makes the
                // objects differ. The subtype check below follows the same rule.
                if (networkType == null) {
                    if (((NetworkConnectionInfo)that).networkType != null) {
                        return false;
                    }
                } else if (!networkType.equals(((NetworkConnectionInfo)that).networkType)) {
                    return false;
                }

                ConnectionInfo.MobileSubtype mobileSubtype = this.mobileSubtype;
                if (mobileSubtype == null) {
                    if (((NetworkConnectionInfo)that).mobileSubtype != null) {
                        return false;
                    }
                } else if (!mobileSubtype.equals(((NetworkConnectionInfo)that).mobileSubtype)) {
                    return false;
                }

                return true;
            } else {
                return false;
            }
        }
    }

    @Override
   public int hashCode() {
        // Starts at 1, then for each field multiplies by 1000003 and XORs in the field's hash,
        // with 0 for null. With both fields null, the result is 1000003 times 1000003 in int
        // arithmetic, with overflow wrapping.
        int h = 1;
        h *= 1000003;
        ConnectionInfo.NetworkType networkType = this.networkType;
        h ^= networkType == null ? 0 : networkType.hashCode();
        h *= 1000003;
        ConnectionInfo.MobileSubtype mobileSubtype = this.mobileSubtype;
        h ^= mobileSubtype == null ? 0 : mobileSubtype.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "NetworkConnectionInfo{networkType=" + this.networkType + ", mobileSubtype=" + this.mobileSubtype + "}";
    }

    // The marker argument is not used; it only sets this constructor's signature apart.
    public NetworkConnectionInfo(ConnectionInfo.NetworkType networkType, ConnectionInfo.MobileSubtype mobileSubtype, NetworkConnectionInfoMarker marker) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    public static final class Builder extends ConnectionInfo.Builder {
        public ConnectionInfo.NetworkType networkType;
        public ConnectionInfo.MobileSubtype mobileSubtype;
    }
}
