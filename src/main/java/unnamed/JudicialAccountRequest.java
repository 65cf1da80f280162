/*
 * Builds a judicial account request body. It tags /account with the attribute name=accountJudicial
 * and places one input value in either account.bukNumber or account.operationId.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class JudicialAccountRequest extends JsonBuilderBase {

    @NotNull
    public final String valueTypeAccountJudicial;

    @NotNull
    public final String bukNumberOperationId;

    public JudicialAccountRequest(
            @NotNull String valueTypeAccountJudicial,
            @NotNull String bukNumberOperationId
    ) {
        super();
        this.valueTypeAccountJudicial = valueTypeAccountJudicial;
        this.bukNumberOperationId = bukNumberOperationId;
    }

    @Override
    public void buildJson() {
        addAttribute(
                "/account",
                new XmlNode.Attribute2(
                        "name",
                        "accountJudicial"
                )
        );
        // Only the type NUM_CTA_JUDICIAL routes the value to operationId. Every other type puts it
        // in bukNumber, and the unused key is always sent as an empty string; for example, type X
        // with value 123 gives bukNumber 123 and an empty operationId.
        if (valueTypeAccountJudicial.equals("NUM_CTA_JUDICIAL")) {
            putValue("account.bukNumber", "");
            putValue("account.operationId", bukNumberOperationId);
        } else {
            putValue("account.bukNumber", bukNumberOperationId);
            putValue("account.operationId", "");
        }
    }
}
