package unnamed;

/**
 * Vehicle of an insurance policy as a request part under the vehicle root. Built empty (callers
 * then put single values such as vehicle.sVehicleId) or from the vehicle's raw JSON, which is
 * stored whole under the root.
 */
public class Vehicle2 extends JsonBuilderBase {
    public static final String ROOT_PATH = "vehicle";

    public Vehicle2() {
    }

    public Vehicle2(JsonObject json) {
        super();
        putValue(ROOT_PATH, json);
    }

    /**
     * Everything is already in json (from the constructor or putValue), so there is nothing to add.
     */
    @Override
    public void buildJson() {
    }
}
