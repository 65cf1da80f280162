/*
 * Request body that writes the product array as a direct value and merges the system user's fields
 * under their own key.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.SystemUser;

public class ProductsRequest extends JsonBuilderBase{
    public SystemUser systemUser;
    public JsonArray products;

    public ProductsRequest(SystemUser systemUser, JsonArray products){
        this.systemUser=systemUser;
        this.products=products;
    }

    @Override
    public void buildJson() {
        // The products array is put as one value, while the system user is merged as an object.
        putValue("products",products);
        mergeFrom("systemUser", systemUser);
    }
}
