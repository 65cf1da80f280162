/*
 * Request-body builder that writes into JSON a system user wrapping userId, the customer object,
 * the accounts array and the product type.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.SystemUser;

public class CustomerProductParams extends JsonBuilderBase {

    public static final String SYSTEM_USER = "systemUser";
    public static final String CUSTOMER_PATH = "customer";
    public static final String ACCOUNTS_PATH = "accounts";
    public static final String PRODUCT_PATH = "product.mnemonic";

    public String userId;
    public JsonObject customer;
    public JsonArray accounts;
    public String productType;

    @Override
    public void buildJson() {
        // A fresh SystemUser carrying only userId is merged under "systemUser"; the other three
        // fields are written under their path constants as they are.
        SystemUser systemUser = new SystemUser();
        systemUser.userId = userId;
        mergeFrom(SYSTEM_USER, systemUser);
        putValue(CUSTOMER_PATH, customer);
        putValue(ACCOUNTS_PATH, accounts);
        putValue(PRODUCT_PATH, productType);
    }
}
