/*
 * Builds the JSON body for a "BVI" product request from MassiveSelectStringEntryParameters: the
 * customer entity, identification type mnemonic and number, a fixed product code, and a parameters
 * array holding one {"item": value} object per parameter item.
 */
package unnamed;

public class BviRequestBuilder extends JsonBuilderBase {
    public final RequestValue data;

    public BviRequestBuilder(RequestValue data) {
        this.data = data;
    }

    @Override
    public void buildJson() {
        // The data field is cast on every use, so a RequestValue of another type fails here with
        // ClassCastException.
        putValue("customer.entityBV", ((MassiveSelectStringEntryParameters) this.data).entityBV);
        putValue("customer.identificationType.mnemonic", ((MassiveSelectStringEntryParameters) this.data).idType);
        putValue("customer.identificationNumber", ((MassiveSelectStringEntryParameters) this.data).idNumber);
        putValue("generic.productCode", "BVI");
        JsonArray array = new JsonArray();
        for (String parameterItem : ((MassiveSelectStringEntryParameters) this.data).parameterItems) {
            // A JsonException on one item is printed and that item is left out of the array, while
            // the remaining items are still added.
            try {
                JsonObject jsonObject = new JsonObject();
                jsonObject.put("item", parameterItem);
                array.add(jsonObject);
            } catch (JsonException e) {
                e.printStackTrace();
            }
        }
        putValue("generic.parameters", array);
    }
}
