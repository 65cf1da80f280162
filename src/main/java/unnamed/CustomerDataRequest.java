/*
 * Request body builder that writes a customer's identification number, sex code and a reference
 * number under the dotted keys shown when buildJson runs.
 */
package unnamed;

public class CustomerDataRequest extends JsonBuilderBase {
    /**
     * The fields are public and not final, so they can be changed before buildJson reads them.
     */
    public String identificationNumber;
    public String referenceNumber;
    public String sSexCodId;

    public CustomerDataRequest(String identificationNumber, String referenceNumber, String sSexCodId) {
        this.identificationNumber = identificationNumber;
        this.referenceNumber = referenceNumber;
        this.sSexCodId = sSexCodId;
    }

    @Override // unnamed.JsonBuilderBase
    public void buildJson() {
        putValue("customer.identificationNumber", this.identificationNumber);
        putValue("customer.basicIndividualData.sexCode.sSexCodId", this.sSexCodId);
        putValue("generic.referenceNumber", this.referenceNumber);
    }
}
