/*
 * Request message for service "massiveSelectInstallmentKey", version "1.0". Its body is a
 * LoanInstallmentsRequest built from the given JSON array of keys. It supplies no metadata or
 * security section, returning null for both.
 */
package unnamed;

import androidx.annotation.NonNull;

@SuppressWarnings("HardCodedStringLiteral")
public class MassiveSelectInstallmentKeyMessage extends MessageBuilder {

    public static final String SERVICE_NAME = "massiveSelectInstallmentKey";
    public static final String VERSION = "1.0";

    public LoanInstallmentsRequest body;

    public MassiveSelectInstallmentKeyMessage(final JsonArray keys) {
        super();
        body = new LoanInstallmentsRequest(keys);
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Override
    @NonNull
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @Override
    @NonNull
    public String getVersion() {
        return VERSION;
    }
}
