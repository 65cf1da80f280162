/*
 * Immutable value object grouping the settings for one service call: connection config, XML flag,
 * application id and credentials. Instances come from the nested Builder, which checks that all
 * four properties are set before it calls the private constructor. equals, hashCode and toString
 * cover the same four fields.
 */
package unnamed;

public final class CallServiceParams extends ValueResultBase {

    public final HttpRequestConfig bsConnection;
    public final boolean requestAsXml;
    public final String appId;
    public final String credentials;

    /**
     * Private, so non-null fields are guaranteed by Builder.build's checks; equals and hashCode
     * rely on all four being non-null.
     */
    private CallServiceParams(HttpRequestConfig bsConnection, boolean requestAsXml, String appId, String credentials) {
        this.bsConnection = bsConnection;
        this.requestAsXml = requestAsXml;
        this.appId = appId;
        this.credentials = credentials;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof ValueResultBase) {
            ValueResultBase that = (ValueResultBase) obj;
            return this.bsConnection.equals(((CallServiceParams) that).bsConnection)
                    && this.requestAsXml == ((CallServiceParams) that).requestAsXml
                    && this.appId.equals(((CallServiceParams) that).appId)
                    && this.credentials.equals(((CallServiceParams) that).credentials);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        // Multiply-then-xor over each field in declaration order; the boolean contributes 1231 for
        // true and 1237 for false, the same constants Boolean.hashCode uses.
        h$ *= 1000003;
        h$ ^= this.bsConnection.hashCode();
        h$ *= 1000003;
        h$ ^= this.requestAsXml ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.appId.hashCode();
        h$ *= 1000003;
        h$ ^= this.credentials.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "CallServiceParams{"
                + "bsConnection=" + this.bsConnection + ", "
                + "requestAsXml=" + this.requestAsXml + ", "
                + "appId=" + this.appId + ", "
                + "credentials=" + this.credentials + "}";
    }


    public static final class Builder extends ValueBuilder {

        public HttpRequestConfig bsConnection;
        public Boolean requestAsXml;
        public String appId;
        public String credentials;

        public Builder() {
        }

        @Override
        public ValueResultBase build() {
            // The name of each unset property is appended with a leading space; with appId and
            // credentials unset, the message reads "Missing required properties: appId
            // credentials".
            String missing = "";
            if (this.bsConnection == null) {
                missing = missing + " bsConnection";
            }
            if (this.requestAsXml == null) {
                missing = missing + " requestAsXml";
            }
            if (this.appId == null) {
                missing = missing + " appId";
            }
            if (this.credentials == null) {
                missing = missing + " credentials";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The boxed requestAsXml is unboxed here; the null check above keeps the unboxing from
            // throwing.
            return new CallServiceParams(
                    this.bsConnection,
                    this.requestAsXml,
                    this.appId,
                    this.credentials);
        }


        /**
         * Copy constructor that seeds every property from an existing instance, so a caller can
         * change some values and build again.
         */
        Builder(ValueResultBase source) {
            this.bsConnection = ((CallServiceParams) source).bsConnection;
            this.requestAsXml = ((CallServiceParams) source).requestAsXml;
            this.appId = ((CallServiceParams) source).appId;
            this.credentials = ((CallServiceParams) source).credentials;
        }

    }
}
