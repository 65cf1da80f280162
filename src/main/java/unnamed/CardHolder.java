package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Class to hold the Card object
 */
public class CardHolder {

    /**
     * Gson maps this field to and from the JSON key "cardDb".
     */
    @Expose
    @SerializedName("cardDb")
    public DebitCardPermissions card;
}
