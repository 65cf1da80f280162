/*
 * Holds a customer operation id and a reference number and, in buildJson, writes them at the
 * dotted paths customerOperation.customerOperationId and logMov.sReferenceNumber.
 */
package unnamed;

public class CustomerOperationParams extends JsonBuilderBase {

    public String customerOperationId;

    public String sReferenceNumber;

    public CustomerOperationParams(String customerOperationId, String sReferenceNumber) {
        this.customerOperationId = customerOperationId;
        this.sReferenceNumber = sReferenceNumber;
    }

    @Override
    public void buildJson() {
        putValue("customerOperation.customerOperationId", this.customerOperationId);
        putValue("logMov.sReferenceNumber", this.sReferenceNumber);
    }
}
