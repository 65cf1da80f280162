/*
 * Reads description and sAmount from a JSON object, each defaulting to an empty string when
 * missing; a null object leaves both null.
 */
package unnamed;

public class AmountDetail {
    public String description;
    public String sAmount;

    public AmountDetail(){

    }

    public AmountDetail(JsonObject jsonObject) {

        if (jsonObject != null){

            this.description= jsonObject.optString("description", "");
            this.sAmount= jsonObject.optString("sAmount", "");

        }


    }

}
