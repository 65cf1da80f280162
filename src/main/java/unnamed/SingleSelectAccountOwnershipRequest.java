/*
 * Request message that asks a service to check account ownership by buk number. The eight
 * constructor strings are kept in final fields. getBody and getMetadata each build a new JSON
 * builder on every call: the body from the customer, operation and account values, and the
 * metadata from executingOperatorId alone. No security section is sent.
 */
package unnamed;

import androidx.annotation.NonNull;

public class SingleSelectAccountOwnershipRequest extends MessageBuilder {
    public final String idNumber;
    public final String idTypeMnemonic;
    public final String operationId;
    public final String currencyMnemonic;
    public final String availableBalance;
    public final String productMnemonic;
    public final String bukNumber;
    public final String executingOperatorId;

    public static final String SERVICE_NAME = "singleSelectAccountOwnershipByBukNumber";
    public static final String VERSION = "1.2";

    public SingleSelectAccountOwnershipRequest(String idNumber, String idTypeMnemonic, String operationId, String currencyMnemonic, String availableBalance, String productMnemonic, String bukNumber, String executingOperatorId) {
        this.idNumber = idNumber;
        this.idTypeMnemonic = idTypeMnemonic;
        this.operationId = operationId;
        this.currencyMnemonic = currencyMnemonic;
        this.availableBalance = availableBalance;
        this.productMnemonic = productMnemonic;
        this.bukNumber = bukNumber;
        this.executingOperatorId = executingOperatorId;
    }

    @Override
    public JsonBuilderBase getBody() {
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                putValue("systemUser.customer.identificationNumber", idNumber);
                putValue("systemUser.customer.identificationType.mnemonic", idTypeMnemonic);
                putValue("account.customerOperationPermission.customerOperation.currency.mnemonic", currencyMnemonic);
                putValue("account.customerOperationPermission.customerOperation.operationId", operationId);
                putValue("account.availableBalance", availableBalance);
                putValue("account.customerOperationPermission.customerOperation.subproduct.product.mnemonic", productMnemonic);
                putValue("account.bukNumber", bukNumber);
            }
        };
    }

    @Override
    public JsonBuilderBase getMetadata() {
        // executingOperatorId is used only here, not in the body.
        return new ExecutingOperatorBody(executingOperatorId);
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @NonNull
    @Override
    public String getServiceName() {
        // Both constants are returned unchanged and name the remote operation and its version.
        return SERVICE_NAME;
    }

    @NonNull
    @Override
    public String getVersion() {
        return VERSION;
    }
}
