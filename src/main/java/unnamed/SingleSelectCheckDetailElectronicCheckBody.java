package unnamed;

/**
 * Body of the single e-check detail query: the check identification and the CUIT of the user
 * asking for it.
 */
public class SingleSelectCheckDetailElectronicCheckBody extends JsonBuilderBase {
    public String sharedProcessId;
    public String processId;

    public SingleSelectCheckDetailElectronicCheckBody(String sharedProcessId, String processId) {
        this.sharedProcessId = sharedProcessId;
        this.processId = processId;
    }

    @Override
    public void buildJson() {
        putValue("checkDetail.checkIdentification", sharedProcessId);
        putValue("systemUser.customer.cuit.identificationNumber", processId);
    }
}
