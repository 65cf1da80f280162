/*
 * Pairs a customer operation permission with a credit card account; both fields carry @Expose, so
 * Gson keeps them even when it handles only exposed fields.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreditCardPermissions {
    @Expose
    @SerializedName("customerOperationPermission")
    public CustomerOperationWrapper customerOperationPermission;
    @Expose
    @SerializedName("creditCardAccount")
    public CreditCardAccount creditCardAccount;
}
