/*
 * Message builder for processLoanPaymentWithKey at version 2.0. It wraps the given JSON object as
 * an InstallmentRequest body and returns null for both metadata and security.
 */
package unnamed;

import androidx.annotation.NonNull;

public class LoanPaymentWithKeyRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "processLoanPaymentWithKey";
    public static final String VERSION = "2.0";
    public InstallmentRequest body;

    /**
     * The JSON object goes to InstallmentRequest unchecked, so that class decides which fields it
     * needs.
     */
    public LoanPaymentWithKeyRequest(JsonObject jsonObject) {
        this.body = new InstallmentRequest(jsonObject);
    }

    @Override // unnamed.MessageBuilder
    @NonNull
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @Override // unnamed.MessageBuilder
    @NonNull
    public String getVersion() {
        return VERSION;
    }

    @Override // unnamed.MessageBuilder
    public JsonBuilderBase getBody() {
        return this.body;
    }

    @Override // unnamed.MessageBuilder
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Override // unnamed.MessageBuilder
    public JsonBuilderBase getSecurity() {
        return null;
    }
}
