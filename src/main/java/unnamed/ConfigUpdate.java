/*
 * An immutable value holding the set of keys reported as updated. It refuses null at construction
 * and compares instances by that set alone.
 */
package unnamed;

import java.util.Set;

public final class ConfigUpdate extends AutoValueHolder {
    public final Set<String> updatedKeys;

    public ConfigUpdate(Set<String> updatedKeys) {
        // Null is refused here so that equals, hashCode and toString can use the set without null
        // checks.
        if (updatedKeys == null) {
            throw new NullPointerException("Null updatedKeys");
        }
        this.updatedKeys = updatedKeys;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof ConfigUpdate) {
            ConfigUpdate that = (ConfigUpdate) other;
            return this.updatedKeys.equals(that.updatedKeys);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // An empty set hashes to 1000003 ^ 0 = 1000003.
        return 1000003 ^ this.updatedKeys.hashCode();
    }

    public String toString() {
        return "ConfigUpdate{updatedKeys=" + this.updatedKeys + "}";
    }
}
