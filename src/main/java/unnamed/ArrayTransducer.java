/*
 * Handles array types by resolving, once at construction, the item type and the string converter
 * registered for the array's component type. For the array itself it supplies no id and no string
 * converter, and it hands out one shared loader instance.
 */
package unnamed;

public final class ArrayTransducer extends BaseTransducer {
    public final AbstractOptionBase loader = new AbstractOptionBase(true) {};
    public final Class itemType;
    public final StringConverter xducer;

    public ArrayTransducer(ProcessingOptions baseUriStrategy, Class jaxbType) throws LinkedException {
        super(baseUriStrategy, null, jaxbType, false, true, false);
        this.itemType = jaxbType.getComponentType();
        // The lookup runs at construction, so a failure to find a transducer for the component
        // type surfaces here as LinkedException.
        this.xducer = baseUriStrategy.findTransducer(jaxbType.getComponentType(), true).getTransducer();
    }

    @Override
    public final String getId(Object object, MarshallerState marshallingContext) {
        return null;
    }

    @Override
    public final AbstractOptionBase getLoader(ProcessingOptions beanGraph, boolean expectChildElements) {
        return this.loader;
    }

    @Override
    public final StringConverter getTransducer() {
        return null;
    }
}
