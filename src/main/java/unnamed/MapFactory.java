/*
 * Supplies a new, empty LinkedHashMap on every get, so insertion order is kept; the constructor
 * argument is ignored.
 */
package unnamed;

import java.util.LinkedHashMap;

public class MapFactory implements ValueSupplier {

    public MapFactory(Factory object) {
    }

    @Override
    public Object get() {
        return new LinkedHashMap<>();
    }
}
