/*
 * Supplies a new, empty, naturally ordered TreeMap on each call to get.
 */
package unnamed;

import java.util.TreeMap;

public class TreeMapFactory implements ValueSupplier {

    public TreeMapFactory(Factory factory) {
    }

    @Override
    public Object get() {
        return new TreeMap();
    }
}
