/*
 * Gson model for operation filter fields, each mapped to its SerializedName key and included by
 * Expose.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OperationFilter {
    @SerializedName("query")
    @Expose
    public String query;
    @SerializedName("credit")
    @Expose
    public String credit;
    @SerializedName("debit")
    @Expose
    public String debit;
    @SerializedName("customerOperation")
    @Expose
    public ar.bramevan.model.CustomerOperation customerOperation;
    @SerializedName("others")
    @Expose
    public String others;
}
