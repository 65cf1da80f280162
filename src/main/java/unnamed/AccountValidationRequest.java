/*
 * Builds a validation request that pairs an account with a system user. The constructor puts the
 * entity value into a CustomerOperation inside a permission on a new Account, and puts the
 * identification number and type into a Customer held by a SystemUser. buildJson then merges the
 * two fields, which the constructor has already filled, under the "account" and "systemUser" keys.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.CustomerOperation;
import ar.bramevan.communication.services.common.entities.CustomerOperationPermission;
import ar.bramevan.communication.services.common.entities.SystemUser;

public class AccountValidationRequest extends JsonBuilderBase {

    public Account account;
    public SystemUser systemUser;

    public AccountValidationRequest(String accountEntity, String customerIdentificacion,
                                    String identTypeMnemonic) {
        final CustomerOperation customerOperation = new CustomerOperation();
        customerOperation.customerOperationId = accountEntity;
        final CustomerOperationPermission customerOperationPermission = new CustomerOperationPermission();
        customerOperationPermission.customerOperation = customerOperation;
        final Account account = new Account();
        // The permission is stored twice: under its dotted path through putObject, and in the
        // field on the next line.
        account.putObject("account.customerOperationPermission", customerOperationPermission);
        account.customerOperationPermission = customerOperationPermission;

        this.account = account;

        final Customer customer = new Customer();
        customer.identificationNumber = customerIdentificacion;
        customer.identificationTypeMnemonic = identTypeMnemonic;
        // The mnemonic is likewise set as a field and also under its dotted path through putValue.
        customer.putValue("customer.identificationType.mnemonic", identTypeMnemonic);

        final SystemUser systemUser = new SystemUser();
        systemUser.customer = customer;

        this.systemUser = systemUser;
    }

    @Override
    public void buildJson() {
        // The account is merged before the system user.
        mergeFrom("account", account);
        mergeFrom("systemUser", systemUser);
    }
}
