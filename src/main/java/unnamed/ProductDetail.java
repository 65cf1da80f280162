/*
 * Data holder for a product entry that Gson maps to and from JSON; each field carries @Expose and
 * a @SerializedName equal to its own name, so it stays in even when Gson skips fields without
 * @Expose.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductDetail {
    @Expose
    @SerializedName("mnemonic")
    public String mnemonic;
    @Expose
    @SerializedName("shortDesc")
    public String shortDesc;
    @Expose
    @SerializedName("longDesc")
    public String longDesc;
    @Expose
    @SerializedName("product")
    public ProductCode product;
    @Expose
    @SerializedName("originalCodes")
    public String originalCodes;
    @Expose
    @SerializedName("subproductId")
    public String subproductId;
    @Expose
    @SerializedName("canItProfiling")
    public String canItProfiling;
}
