/*
 * Immutable value holding the parts of a request message: body, metadata, security, version and
 * channel strings, plus CryptoKeys for the secure message. equals, hashCode and toString all go
 * over the same six fields in the same order. The nested Builder declares mutable public copies of
 * those fields and no methods.
 */
package unnamed;

public final class BSRequest extends ValueObject {
    public final String body;
    public final String metaData;
    public final String security;
    public final String version;
    public final String channel;
    public final CryptoKeys bsSecureMessage;

    public BSRequest(String body, String metaData, String security, String version, String channel, CryptoKeys bsSecureMessage) {
        this.body = body;
        this.metaData = metaData;
        this.security = security;
        this.version = version;
        this.channel = channel;
        this.bsSecureMessage = bsSecureMessage;
    }

    /**
     * Compares all six fields with equals. A null field in this object throws
     * NullPointerException, while a null field in the other object only gives false.
     */
    public boolean equals(Object o2) {
        if (o2 == this) {
            return true;
        }
        if (o2 instanceof BSRequest) {
            ValueObject other = (ValueObject)o2;
            return this.body.equals(((BSRequest)other).body) && this.metaData.equals(((BSRequest)other).metaData) && this.security.equals(((BSRequest)other).security) && this.version.equals(((BSRequest)other).version) && this.channel.equals(((BSRequest)other).channel) && this.bsSecureMessage.equals(((BSRequest)other).bsSecureMessage);
        }
        return false;
    }

    /**
     * Starts from body's hash and, for each later field, multiplies by 1000003 and XORs in that
     * field's hash, letting int overflow wrap. For example, a body hash of 0 gives 1000003 before
     * the first multiply.
     */
    public int hashCode() {
        return (((((this.body.hashCode() ^ 1000003) * 1000003 ^ this.metaData.hashCode()) * 1000003 ^ this.security.hashCode()) * 1000003 ^ this.version.hashCode()) * 1000003 ^ this.channel.hashCode()) * 1000003 ^ this.bsSecureMessage.hashCode();
    }

    public String toString() {
        return "BSRequest{body=" + this.body + ", metaData=" + this.metaData + ", security=" + this.security + ", version=" + this.version + ", channel=" + this.channel + ", bsSecureMessage=" + this.bsSecureMessage + "}";
    }

    /**
     * Public fields that start out null until a caller assigns them.
     */
    public static final class Builder
            extends ValueObject.Builder {
        public String body;
        public String metaData;
        public String security;
        public String version;
        public String channel;
        public CryptoKeys bsSecureMessage;
    }

}
