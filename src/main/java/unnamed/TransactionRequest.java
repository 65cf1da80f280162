/*
 * Builds a transaction request from a product mnemonic, a products array and two generic string
 * values. buildJson first tags atLeastOne and trnSave with a type attribute of java.lang.String,
 * then writes each value at its path.
 */
package unnamed;

public class TransactionRequest extends JsonBuilderBase {
    public static final String TYPE_NAME = "type";
    public static final String TYPE_VALUE = "java.lang.String";
    // Attribute PATHS
    public static final String PRODUCT_MNEMONIC_PATH = "product.mnemonic";
    /**
     * buildJson uses the slash-form paths for attributes and the dotted ones for values.
     */
    public static final String AT_LEAST_ONE_ATTS_PATH = "/generic/atLeastOne";
    public static final String AT_LEAST_ONE_PATH = "generic.atLeastOne";
    public static final String PRODUCTS_PATH = "products";
    public static final String TRN_SAVE_ATTS_PATH = "/generic/trnSave";
    public static final String TRN_SAVE_PATH = "generic.trnSave";

    public String productMnemonic;
    public JsonArray products;
    public String atLeastOne;
    public String trnSave;

    public TransactionRequest(String productMnemonic, JsonArray products, String atLeastOne, String trnSave) {
        this.productMnemonic = productMnemonic;
        this.products = products;
        this.atLeastOne = atLeastOne;
        this.trnSave = trnSave;
    }

    @Override
    public void buildJson() {
        addAttribute(AT_LEAST_ONE_ATTS_PATH, new XmlNode.Attribute2(TYPE_NAME, TYPE_VALUE));
        addAttribute(TRN_SAVE_ATTS_PATH, new XmlNode.Attribute2(TYPE_NAME, TYPE_VALUE));

        putValue(PRODUCT_MNEMONIC_PATH, this.productMnemonic);
        putValue(AT_LEAST_ONE_PATH, this.atLeastOne);
        putValue(TRN_SAVE_PATH, this.trnSave);

        putValue(PRODUCTS_PATH, this.products);
    }
}
