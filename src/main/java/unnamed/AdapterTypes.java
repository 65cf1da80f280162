package unnamed;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * {@link AdapterTypes} based on {@link XmlJavaTypeAdapter} annotation usage
 */
public class AdapterTypes<TypeT,ClassDeclT> {

    /**
     * Value of the {@link XmlJavaTypeAdapter} annotation.
     */
    public final ClassDeclT adapterType;

    /**
     * Default Java type: the first type argument of the adapter's converter supertype, or Object.
     */
    public final TypeT defaultType;

    /**
     * Custom Java type: the second type argument of the adapter's converter supertype, or Object.
     */
    public final TypeT customType;

    /**
     * Reads the annotation's "value" element through the reader, then delegates using that
     * element's raw class.
     */
    public AdapterTypes( XmlJavaTypeAdapter xjta, g38<TypeT,ClassDeclT,?,?> reader, TypeSystem<TypeT,ClassDeclT,?,?> types ) {
        this(types.getRawClass(reader.k(xjta, "value")),types);
    }

    /**
     * Given a class declaration of an adapter, retrieves the types it converts between.
     */
    public AdapterTypes( ClassDeclT adapterType, TypeSystem<TypeT,ClassDeclT,?,?> types ) {
        this.adapterType = adapterType;

        // Views the adapter's supertype as a TwoWayConverter so its two type arguments can be
        // read.
        TypeT atom = types.applyTypeArguments(types.getSuperType(adapterType),types.wrapClass(TwoWayConverter.class));
        // For an adapter extending TwoWayConverter<String,Date>, defaultType is String and
        // customType is Date.
        this.defaultType = types.isObjectType(atom)? types.getTypeArgument(atom,0) : types.toType(Object.class);
        this.customType = types.isObjectType(atom)? types.getTypeArgument(atom,1) : types.toType(Object.class);
    }
}
