/*
 * Gson model for a product catalog entry. Each field maps to the JSON key of the same name, and
 * @Expose keeps it when Gson is set to honour that annotation; a missing sequenceProduct reads as
 * 0.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductCatalogEntry {
    @SerializedName("mnemonic")
    @Expose
    public String mnemonic;
    @SerializedName("shortDesc")
    @Expose
    public String shortDesc;
    @SerializedName("longDesc")
    @Expose
    public String longDesc;
    @SerializedName("sequenceProduct")
    @Expose
    public int sequenceProduct;
    @SerializedName("originalCodes")
    @Expose
    public String originalCodes;

}
