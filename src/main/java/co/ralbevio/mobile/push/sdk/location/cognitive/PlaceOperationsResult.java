/*
 * Collects operation values keyed first by place id and then by operation name, so all of one
 * place's values can be handed over as a single map.
 */
package co.ralbevio.mobile.push.sdk.location.cognitive;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Operation values gathered per place: place id to (operation name to value).
 */
public class PlaceOperationsResult {
    /**
     * A linked map returns places in the order in which their first value was reported.
     */
    private final Map<String, Map<String, Double>> results = new LinkedHashMap<>();

    public void reportOperationResult(String placeId, String operationName, double value) {
        Map<String, Double> placeResults = results.get(placeId);
        if (placeResults == null) {
            placeResults = new HashMap<>();
            results.put(placeId, placeResults);
        }
        // A second value for the same place and operation replaces the first.
        placeResults.put(operationName, value);
    }

    public Set<String> getPlaceIds() {
        return results.keySet();
    }

    public Map<String, Double> getPlaceOperationsResults(String placeId) {
        // Returns null for a place that has no reported values.
        return results.get(placeId);
    }
}
