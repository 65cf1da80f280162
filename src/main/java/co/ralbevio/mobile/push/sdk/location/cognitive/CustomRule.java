package co.ralbevio.mobile.push.sdk.location.cognitive;

import co.ralbevio.mobile.push.sdk.util.db.Database;

/**
 * One condition of a custom location: the value of a named operation compared with a threshold.
 * A place already assigned keeps the rule within delta of the threshold, so a value wavering
 * around it does not move the location back and forth.
 */
@Database.Table(name = "custom_rule")
public class CustomRule {
    @Database.Column(name = "id", id = true)
    public String id;
    @Database.Column(name = "location_id", notNull = true, index = "ASC")
    public String locationId;
    @Database.Column(name = "name", notNull = true)
    public String name;
    @Database.Column(name = "threshold")
    public double threshold;
    @Database.Column(name = "operation", notNull = true)
    public String operation;
    @Database.Column(name = "delta")
    public double delta;

    public CustomRule() {
    }

    public CustomRule(String locationId, String name, double threshold, String operation, double delta) {
        this.id = locationId + "_" + name + "_" + operation;
        this.locationId = locationId;
        this.name = name;
        this.threshold = threshold;
        this.operation = operation;
        this.delta = delta;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getName() {
        return name;
    }

    /**
     * Whether the value passes. The operation is a comparison ("gt", "gte", "lt", "lte", "eq" or
     * the signs); an unknown one never passes.
     */
    public boolean matches(Double value, boolean assignedPlace) {
        if (value == null) {
            return false;
        }
        double margin = assignedPlace ? Math.abs(delta) : 0.0;
        switch (operation == null ? "" : operation.trim().toLowerCase(java.util.Locale.ROOT)) {
            case "gt":
            case ">":
                return value > threshold - margin;
            case "gte":
            case "ge":
            case ">=":
                return value >= threshold - margin;
            case "lt":
            case "<":
                return value < threshold + margin;
            case "lte":
            case "le":
            case "<=":
                return value <= threshold + margin;
            case "eq":
            case "=":
            case "==":
                return Math.abs(value - threshold) <= margin;
            default:
                return false;
        }
    }

    @Override
    public String toString() {
        return "CustomRule{" + name + " " + operation + " " + threshold + " (delta " + delta + ")}";
    }
}
