/*
 * Builds the request body for a product family query. buildJson writes a system user, an empty
 * institution, a one-element product family list, query type ALL, mode FULL typed as a string, and
 * the two boolean flags given to the constructor.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.SystemUser;

public class ProductFamilyQuery extends JsonBuilderBase {

    public static final String SYSTEM_USER_PATH = "systemUser";
    public static final String INSTITUTION_PATH = "institution";
    public static final String PRODUCT_FAMILIES_PATH = "productFamilies";
    public static final String PRODUCT_FAMILY_MNEMONIC_PATH = "productFamily.mnemonic";
    public static final String QUERY_MNEMONIC_PATH = "queryType.mnemonic";
    public static final String GENERIC_MODE_PATH = "generic.mode";
    public static final String GENERIC_MODE_TYPE = "type";
    public static final String GENERIC_MODE_ATTS_PATH = "/generic/mode";
    public static final String FLAG_PAUSE_REQUIRED = "generic.isPauseStatusRequired";
    public static final String FLAG_SYNC_GENERIC_FLAG = "generic.flagSync";
    public final boolean statusRequired;

    public final boolean flagSync;

    public String productFamily;
    public String executingOperationId;

    public ProductFamilyQuery(String pfMnemonic, String system, boolean statusRequired, boolean flagSync) {
        this.productFamily = pfMnemonic;
        // The system argument becomes the system user's id in buildJson.
        this.executingOperationId =  system;
        this.statusRequired = statusRequired;
        this.flagSync = flagSync;
    }

    @Override
    public void buildJson() {
        // An exception stops the remaining puts and is only printed, so buildJson never throws and
        // the fields after the failing step are left out.
        try {
            SystemUser desktopOp = new SystemUser();
            desktopOp.userId = executingOperationId;

            mergeFrom(SYSTEM_USER_PATH, desktopOp);

            // The array always holds exactly one object, which carries the family mnemonic at
            // productFamily.mnemonic.
            JsonArray productFamilyArray = new JsonArray();
            JsonObject productFamilyObject = new JsonObject();
            JsonUtils.putAtPath(productFamily, PRODUCT_FAMILY_MNEMONIC_PATH, productFamilyObject);
            productFamilyArray.add(productFamilyObject);

            putValue(INSTITUTION_PATH, "");
            putValue(PRODUCT_FAMILIES_PATH, productFamilyArray);
            putValue(QUERY_MNEMONIC_PATH, "ALL");

            // The attribute is addressed with a slash path while values use dotted paths, and the
            // type attribute is added before the FULL value is put.
            addAttribute(GENERIC_MODE_ATTS_PATH, new XmlNode.Attribute2(GENERIC_MODE_TYPE, "java.lang.String"));
            putValue(GENERIC_MODE_PATH, "FULL");

            putValue(FLAG_PAUSE_REQUIRED, statusRequired);

            putValue(FLAG_SYNC_GENERIC_FLAG, flagSync);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
