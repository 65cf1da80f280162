package unnamed;

import java.util.TreeSet;

/**
 * {@link ValueSupplier} that creates empty {@link TreeSet} instances.
 */
public class TreeSetFactory implements ValueSupplier {

    /**
     * The factory argument is ignored. Each get returns a new, empty TreeSet in natural order.
     */
    public TreeSetFactory(ObjectConstructorFactory factory) {
    }

    @Override
    public Object get() {
        return new TreeSet<>();
    }
}
