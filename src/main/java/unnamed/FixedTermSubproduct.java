/*
 * Reads a subproduct from a JsonObject: the nested subproductRangeAmount object and three strings,
 * each defaulting to an empty string when absent. A null JSON, or the no-argument constructor,
 * leaves every field null.
 */
package unnamed;

import ar.bramevan.custom.fixedTerm.model.SubproductRangeAmount;

public class FixedTermSubproduct {

    public SubproductRangeAmount subproductRangeAmount;
    public String termTo;
    public String shortDesc;
    public String termFrom;

    public FixedTermSubproduct(JsonObject jsonResponse) {

        if(jsonResponse != null){
            this.subproductRangeAmount = new SubproductRangeAmount(jsonResponse.getObject("subproductRangeAmount"));
            this.termTo = jsonResponse.optString("termTo","");
            this.shortDesc = jsonResponse.optString("shortDesc", "");
            this.termFrom = jsonResponse.optString("termFrom","");
        }
    }

    public FixedTermSubproduct() { }
}
