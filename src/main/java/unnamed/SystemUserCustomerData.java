/*
 * JSON body builder that wraps userId in a new SystemUser merged under systemUser, and puts the
 * customer object under customer. Both fields are read only when buildJson runs, so they must be
 * set first.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.SystemUser;

public class SystemUserCustomerData extends JsonBuilderBase {
    public static final String SYSTEM_USER = "systemUser";
    public static final String CUSTOMER_PATH = "customer";
    public String userId;
    public JsonObject customer;

    @Override
    public void buildJson() {
        SystemUser systemUser = new SystemUser();
        systemUser.userId = userId;
        mergeFrom(SYSTEM_USER, systemUser);
        putValue(CUSTOMER_PATH, customer);
    }
}
