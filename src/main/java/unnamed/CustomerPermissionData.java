/*
 * JSON body builder that merges the customer object, then adds the self-management permission type
 * and boolean value under keys prefixed with generic.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Customer;

public class CustomerPermissionData extends JsonBuilderBase {
    public static final String ATT_NAME_PATH = "/token";
    public Customer customer;
    public boolean permissionToSelfManageValue;
    public String autogestionBancaEmpresas;

    public CustomerPermissionData(Customer customer, boolean permissionToSelfManage, String selfManageBusiness) {
        this.customer = customer;
        permissionToSelfManageValue = permissionToSelfManage;
        autogestionBancaEmpresas = selfManageBusiness;
    }

    @Override
    public void buildJson() {
        mergeFrom("customer", customer);
        // The selfManageBusiness string passed to the constructor is what gets written as the
        // permission type here.
        putValue("generic.permissionToSelfManageType", autogestionBancaEmpresas);
        putValue("generic.permissionToSelfManageValue", permissionToSelfManageValue);
    }
}
