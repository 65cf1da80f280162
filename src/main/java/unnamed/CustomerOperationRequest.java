/*
 * Builds or reads a JSON request that holds a CustomerOperation at
 * sourceDataTransaction.customerOperation. With the no-argument constructor, buildJson merges the
 * public field into that path. The JsonObject constructor does the reverse: it wraps the given
 * object under ROOT_PATH as this.json and parses customerOperation from it.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.CustomerOperation;

public class CustomerOperationRequest extends JsonBuilderBase {

    public static final String	ROOT_PATH = "sourceDataTransaction";
    private static final String	ELEMENT_CUSTOMER_OPERATION = ROOT_PATH + ".customerOperation";

    public CustomerOperation customerOperation;

    public CustomerOperationRequest() {
        super();
    }


    @Override
    public void buildJson() {
        mergeFrom(ELEMENT_CUSTOMER_OPERATION, customerOperation);
    }

    public CustomerOperationRequest(JsonObject jsonObject){
        // Null input leaves json unset and customerOperation null. If a WrappedException2 is
        // thrown, its trace is printed, json may already be set, and customerOperation stays null.
        if (jsonObject != null) {
            try {
                JsonObject sourceDataJson = new JsonObject();
                sourceDataJson.put(ROOT_PATH, jsonObject);
                this.json = sourceDataJson;
                customerOperation = new CustomerOperation(jsonObject.getJsonObject("customerOperation"));
            } catch (WrappedException2 e) {
                e.printStackTrace();
            }
        }
    }
}
