/*
 * Gson model of a response with a generic flag block, a card holder list and a credit card list.
 * jsonStructure is the only field without @Expose or @SerializedName.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CardDbResponse {
    @Expose
    @SerializedName("generic")
    public ProductFlag generic;
    @SerializedName("cardDbs")
    @Expose
    public List<CardHolder> cardDbs = null;
    @Expose
    @SerializedName("creditCards")
    public List<CreditCard2> creditCards = null;
    public JsonObject jsonStructure;
}
