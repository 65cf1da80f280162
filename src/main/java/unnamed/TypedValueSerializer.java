/*
 * Assigns a value by picking an element with selectElement, converting it to field.typeClass, and
 * passing the field, the value and the converted result to setField.
 */
package unnamed;

public class TypedValueSerializer<T> extends FieldConverter<T> {


    public TypedValueSerializer(BinderContext field, FieldConfig register) {
        super(field, register);
    }

    @Override
    public void assign(ReaderRegistry source, Element2 el, T value) {


        Element2 target = selectElement(el);

        setField(this.field, value,
                convert(target, field.typeClass));


    }


}
