/*
 * Single-method contract that performs an ApiRequest and returns a JsonObject response.
 */
package unnamed;

public interface ServiceCaller {
    JsonObject call(ValueResultBase valueResultBase, ApiRequest serviceRequest);
}
