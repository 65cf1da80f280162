/*
 * Value type pairing a Clock with a map from ConfigKey to ConfigValue. The constructor rejects
 * null for either field, and equals, hashCode and toString are built from both fields.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

public final class SchedulerConfig extends SchedulerConfigBase {
    public final Clock clock;

    public final Map<ConfigKey, SchedulerConfigBase.ConfigValue> values;

    public SchedulerConfig(Clock clock, Map<ConfigKey, SchedulerConfigBase.ConfigValue> values) {
        Objects.requireNonNull(clock, "Null clock");
        this.clock = clock;
        Objects.requireNonNull(values, "Null values");
        this.values = values;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SchedulerConfigBase)) {
            return false;
        }
        SchedulerConfig other = (SchedulerConfig) obj;
        return this.clock.equals(other.clock) && this.values.equals(other.values);
    }

    @Override
    public int hashCode() {
        // Combines the two hashes with the constant 1000003: the clock hash XOR 1000003, times
        // 1000003, XOR the map's hash. Configs with equal fields therefore hash alike.
        return ((this.clock.hashCode() ^ 1000003) * 1000003) ^ this.values.hashCode();
    }

    @Override
    public String toString() {
        return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
    }
}
