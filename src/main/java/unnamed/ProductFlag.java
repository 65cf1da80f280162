/*
 * Gson model for the hasProduct key; a missing key leaves false.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductFlag {

    @Expose
    @SerializedName("hasProduct")
    public boolean hasProduct;

}
