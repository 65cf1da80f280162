/*
 * Message builder for the processCustomerTocRenaperNotAdheredInsertReset service at version 1.0.
 * Its body carries a customer id, CUIT, channel id and reset flag, and it returns null for both
 * metadata and security.
 */
package unnamed;

import androidx.annotation.NonNull;

public class CustomerRenaperResetRequest extends MessageBuilder {
    public CustomerTocRenaperBody body;

    /**
     * The values go straight to CustomerTocRenaperBody with no checks here.
     */
    public CustomerRenaperResetRequest(String customerId, String cuit, int channelId, boolean resetMark) {
        this.body = new CustomerTocRenaperBody(customerId, cuit, channelId, resetMark);
    }

    @Override // unnamed.MessageBuilder
    @NonNull
    public String getServiceName() {
        return "processCustomerTocRenaperNotAdheredInsertReset";
    }

    @Override // unnamed.MessageBuilder
    @NonNull
    public String getVersion() {
        return "1.0";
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
