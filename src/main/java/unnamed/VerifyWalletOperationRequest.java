/*
 * Request for the verifyVirtualWalletOperationAuthRequirement service, version 1.0. Its body sends
 * operation type QUERY, the functionality and the formatted amount; its metadata is an
 * ExecutingOperatorBody for the user id, and getSecurity returns null.
 */
package unnamed;

import androidx.annotation.NonNull;

public class VerifyWalletOperationRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "verifyVirtualWalletOperationAuthRequirement";
    public static final String VERSION = "1.0";
    public Double amount;
    public JsonBuilderBase metadata;
    public final String functionality;

    public VerifyWalletOperationRequest(String functionality2, String userId, Double amount2) {
        this.amount = amount2;
        this.metadata = new ExecutingOperatorBody(userId);
        this.functionality = functionality2;
    }

    @Override
    @NonNull
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @Override
    @NonNull
    public String getVersion() {
        return "1.0";
    }

    @Override
    public JsonBuilderBase getBody() {
        // A new body builder is made on each call and reads functionality and amount only when
        // buildJson runs, so a change to amount before that is picked up.
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                putValue("walletOperationType.mnemonic", "QUERY");
                putValue("walletFuncionality.mnemonic", VerifyWalletOperationRequest.this.functionality);
                // The amount goes through Utils.formatAmount rather than being written as a
                // Double.
                putValue("generic.amount", Utils.formatAmount(VerifyWalletOperationRequest.this.amount));
            }
        };
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return this.metadata;
    }
}
