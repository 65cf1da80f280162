/*
 * A Gson data holder for a product code record. Each field binds to the JSON key named in its
 * SerializedName annotation. Expose keeps the field in when Gson is set to skip fields that lack
 * the annotation.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductCode {

    /**
     * Any field whose key is missing from the JSON stays null after parsing.
     */
    @SerializedName("productType")
    @Expose
    public ProductCatalogEntry productType;
    @SerializedName("productFamily")
    @Expose
    public TransactionTypeDto productFamily;
    @SerializedName("mnemonic")
    @Expose
    public String mnemonic;
    @SerializedName("shortDesc")
    @Expose
    public String shortDesc;
    @SerializedName("longDesc")
    @Expose
    public String longDesc;
    @SerializedName("codeBank")
    @Expose
    public String codeBank;
    @SerializedName("shortDescBank")
    @Expose
    public String shortDescBank;
    @SerializedName("longDescBank")
    @Expose
    public String longDescBank;
    @SerializedName("originalCodes")
    @Expose
    public String originalCodes;

}
