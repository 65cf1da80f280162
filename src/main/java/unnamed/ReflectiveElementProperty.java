/*
 * Reflection-based element declaration whose source, converter and type come back as runtime
 * types.
 */
package unnamed;

import java.lang.reflect.Type;

import javax.xml.namespace.QName;

/**
 * {@link ElementDeclaration} for reflection.
 */
public final class ReflectiveElementProperty extends ElementDeclaration<Type,Class> implements TypeSource {

    public ReflectiveElementProperty(CollectionProperty collectionProperty, QName name, Type contentType, boolean nillable, String defaultValue) {
        super(collectionProperty,name,contentType,nillable,defaultValue);
    }

    @Override
    public RuntimeElementProperty getSource() {
        // The owning property in schema must be a RuntimeElementProperty, or this cast throws.
        return (RuntimeElementProperty) schema;
    }

    @Override
    public StringConverter getScheduler() {
        // A new converter is built on each call.
        return ConverterFactory.createConverter(this);
    }

    @Override
    public TypeResolver getType() {
        return (TypeResolver) super.getType();
    }
}
