/*
 * Builds a request body that carries one customer's identification number and identification type
 * mnemonic.
 */
package unnamed;

public class CustomerIdentificationRequest extends JsonBuilderBase {
	
	public String identificationNumber;
	public String identificationType;
	
	public CustomerIdentificationRequest(String identificationNumber, String identificationType) {
		
		this.identificationNumber = identificationNumber;
		this.identificationType = identificationType;
		
	}

	@Override
	public void buildJson() {

		// Dotted keys give nested paths, so the type goes under
		// customer.identificationType.mnemonic.
		putValue("customer.identificationNumber", identificationNumber);
		putValue("customer.identificationType.mnemonic", identificationType);
	}
}
