package co.ralbevio.mobile.push.sdk.location.cognitive;

import co.ralbevio.mobile.push.sdk.util.db.Database;

/**
 * One row of an operation query: a place id and its value.
 */
public class OperationResult {
    @Database.Column(name = "place_id")
    public String placeId;
    @Database.Column(name = "value")
    public double value;

    public OperationResult() {
    }

    public String getPlaceId() {
        return placeId;
    }

    public Number getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "OperationResult{placeId='" + placeId + "', value=" + value + '}';
    }
}
