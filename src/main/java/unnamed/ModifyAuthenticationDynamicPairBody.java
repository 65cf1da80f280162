/*
 * Holds four inputs given to the constructor and, when buildJson runs, hands each of them to
 * mergeFrom under a root path.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.SystemUser;

/**
 * Body of modifyAuthenticationDynamicPairToUser: the new authentication section (alias and
 * password), the customer, the system user and the functionality being checked.
 */
public class ModifyAuthenticationDynamicPairBody extends JsonBuilderBase {

    /**
     * All fields are final and set only by the constructor, so a built body keeps the values it
     * was given.
     */
    public final AuthenticationSection authentication;
    public final Customer customer;
    public final SystemUser systemUser;
    public final String checkFunctionality;

    public ModifyAuthenticationDynamicPairBody(AuthenticationSection authentication, Customer customer, SystemUser systemUser, String checkFunctionality) {
        this.authentication = authentication;
        this.customer = customer;
        this.systemUser = systemUser;
        this.checkFunctionality = checkFunctionality;
    }

    @Override
    public void buildJson() {
        // Three parts go under the ROOT_PATH their own classes declare; the functionality string
        // alone is wrapped in a new GenericParamsBuilder and placed under the literal path
        // "generic".
        mergeFrom(AuthenticationSection.ROOT_PATH, authentication);
        mergeFrom(Customer.ROOT_PATH, customer);
        mergeFrom(SystemUser.ROOT_PATH, systemUser);
        mergeFrom("generic", new GenericParamsBuilder().setCheckFunctionality(checkFunctionality));
    }
}
