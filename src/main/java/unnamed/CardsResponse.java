/*
 * Gson-mapped cards payload; the three annotated fields bind to their JSON keys, while
 * jsonStructure carries neither annotation.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CardsResponse {

    @SerializedName("cardDbs")
    @Expose
    public List<CardHolder> cardDbs;

    @SerializedName("creditCards")
    @Expose
    public List<CreditCard2> creditCards;

    @SerializedName("hasCards")
    @Expose
    public Boolean hasCards;
    public JsonObject jsonStructure;

}
