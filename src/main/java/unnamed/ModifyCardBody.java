package unnamed;

/**
 * Body of modifyCardDbPinBanelco: the debit card whose PIN is cleaned, by its operation id.
 */
public class ModifyCardBody extends JsonBuilderBase {
    public String ownerId;

    public ModifyCardBody(String ownerId) {
        this.ownerId = ownerId;
    }

    @Override
    public void buildJson() {
        putValue("cardDb.customerOperationPermission.customerOperation.operationId", this.ownerId);
    }
}
