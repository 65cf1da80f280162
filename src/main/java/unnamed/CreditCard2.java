package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Class to hold the credit card object
 */
public class CreditCard2 {
    @Expose
    @SerializedName("creditCard")
    public CreditCardPermissions card;
}
