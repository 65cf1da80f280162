/*
 * Gson model holding one customerOperation object under the JSON key of that name, included even
 * when only exposed fields are used.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerOperationWrapper {
    @Expose
    @SerializedName("customerOperation")
    public CustomerOperation4 customerOperation;
}
