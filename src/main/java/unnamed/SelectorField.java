/*
 * Field binder that picks an element from a node, converts it with a parser created from the field
 * config and its selector option, and writes the parsed value into the target object's field.
 */
package unnamed;

public class SelectorField<T> extends FieldConverter<T> {

    public final SelectorParser<?> converter;

    public SelectorField(BinderContext binderContext, FieldConfig config) {
        super(binderContext, config);
        converter = PrimitiveTypes2.createInstance(config.converter);
    }

    @Override
    public void assign(ReaderRegistry registry, Element2 node, T result) {
        Element2 element = selectElement(node);
        Object value = converter.parse(element, options.selector);
        setField(field, result, value);
    }

}
