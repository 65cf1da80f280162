/*
 * Holds one schema element declaration: its XML name, declared type, nillable flag and a default
 * string. It exposes these through the XmlPropertyInfo view and resolves the type mapping from the
 * schema the first time it is asked for.
 */
package unnamed;

import javax.xml.namespace.QName;

public class ElementDeclaration<TypeT,ClassDeclT> implements XmlPropertyInfo<TypeT, ClassDeclT> {
    public final SchemaModel<TypeT,ClassDeclT,?,?> schema;
    public final QName elementName;
    public final TypeT type;
    public final boolean isNillable;
    public String defaultValue;

    public NamedTypeMapping<TypeT, ClassDeclT> ref;      // lazily computed.

    public ElementDeclaration(SchemaModel<TypeT,ClassDeclT,?,?> schema, QName elementName, TypeT type, boolean isNillable, String defaultValue) {
        this.schema = schema;
        this.elementName = elementName;
        this.type = type;
        this.isNillable = isNillable;
        this.defaultValue = defaultValue;
    }

    @Override
    public NamedTypeMapping<TypeT, ClassDeclT> getType() {
        // The mapping is resolved once and kept in ref, and later calls return the kept value. The
        // cast throws ClassCastException unless schema is a SchemaModelImpl. A null result is not
        // kept, so resolution runs again on the next call.
        if(ref==null) {
            SchemaModelImpl s = (SchemaModelImpl) schema;
            ref = s.context.typeMapper.getTypeMapping(type,s);
        }

        return ref;
    }

    @Override
    public QName getXmlName() {
        return elementName;
    }

    @Override
    public String getPropertyName() {
        return defaultValue;
    }

    @Override
    public boolean isRequired() {
        return isNillable;
    }
}
