/*
 * Catalog request typed to IdentificationType, passing the JSON array and model class straight to
 * CatalogRequest.
 */
package unnamed;

import ar.bramevan.model.IdentificationType;

public class IdentificationTypeRequest extends CatalogRequest<IdentificationType> {
    public static final String ROOT = "identificationTypes";

    public IdentificationTypeRequest(JsonArray catalog, Class<IdentificationType> modelClass) {
        super(catalog, modelClass);
    }
}
