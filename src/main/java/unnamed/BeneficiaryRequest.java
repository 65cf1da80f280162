/*
 * Builds the beneficiary part of a JSON request: the id type and number go under customer, which
 * is tagged with a beneficiary name attribute.
 */
package unnamed;

public class BeneficiaryRequest extends JsonBuilderBase {
    public final ValueBase source;

    public BeneficiaryRequest(ValueBase source) {
        this.source = source;
    }

    @Override
    public void buildJson() {
        // The source must be a VerifyCustomerBeneficiaryData, or this cast throws
        // ClassCastException.
        putValue("customer.identificationType.mnemonic", ((VerifyCustomerBeneficiaryData)source).beneficiaryIdType);
        putValue("customer.identificationNumber", ((VerifyCustomerBeneficiaryData)source).beneficiaryIdNumber);
        addAttribute("/customer", new XmlElement.Attribute("name", "beneficiary"));
    }
}
