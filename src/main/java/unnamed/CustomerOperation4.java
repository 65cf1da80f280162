package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a card's customer operation: number, expiry date and subproduct.
 */
public class CustomerOperation4 {
    @Expose
    @SerializedName("operationId")
    public String operationId;
    @Expose
    @SerializedName("dateTo")
    public String dateTo;
    @Expose
    @SerializedName("subproduct")
    public ProductDetail subproduct;
}
