/*
 * Request that builds customer JSON. The constructor fills a Customer with the given ID type
 * mnemonic, the number and a fixed residence code of ARG merged under customer.residenceCode.
 * buildJson then sets authentication.login to true and merges the customer under the customer key.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.EnumJsonStructure;
import ar.bramevan.communication.services.common.entities.IdentificationType;
import ar.bramevan.communication.services.common.entities.ResidenceCode;

/**
 * Represents a customer and builds its JSON structure.
 */
public class CustomerRequest5 extends BaseRequest {

	public Customer customer = new Customer();

	public CustomerRequest5(String identificationNumber, String identificationType) {
		IdentificationType idType = new IdentificationType();
		EnumJsonStructure residenceCode = new ResidenceCode();

		idType.setMnemonic(identificationType);
		residenceCode.setMnemonic("ARG");

		customer.identificationType = idType;
		customer.identificationNumber = identificationNumber;
		customer.mergeFrom("customer.residenceCode", residenceCode);
	}

	@Override
	public void buildJson() {
		putValue("authentication.login", true);
		mergeFrom("customer", customer);
	}
}
