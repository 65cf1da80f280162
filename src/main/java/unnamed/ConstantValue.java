/*
 * Extractor that ignores the resolver and returns the value it was built with, including null.
 */
package unnamed;

public final class ConstantValue implements Extractor {
    public final Object value;

    public ConstantValue(Object value) {
        this.value = value;
    }

    @Override
    public final Object extract(DependencyResolver resolver) {
        return value;
    }
}
