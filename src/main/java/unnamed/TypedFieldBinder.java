/*
 * Fills one field of an item from a markup element: it picks the adapter for the field's type,
 * converts the selected element and stores the result. If no element matches, the field is left
 * unchanged.
 */
package unnamed;

public class TypedFieldBinder <T> extends FieldConverter<T> {

    public TypedFieldBinder(BinderContext context, FieldConfig fieldInfo) {
        super(context, fieldInfo);
    }

    @Override
    public void assign(ReaderRegistry registry, Element2 ctx, T item) {
        HtmlAdapter adapter = registry.forType(field.typeClass);

        Element2 elem = selectElement(ctx);
        if (elem != null) {
            Object value = adapter.convert(elem, null);
            setField(field, item, value);
        }
    }
}
