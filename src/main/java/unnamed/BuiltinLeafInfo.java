/*
 * Describes builtin leaf types: each instance pairs a type with its QNames and passes the first
 * name, or null when none are given, up to TypedElement. createBuiltinMap converts each class in
 * LeafPolicy.builtinBeanInfos through the TypeSystem and keys a new instance by the result.
 * getQName, getMapping and isNillable are final and return null, null and false.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;

public class BuiltinLeafInfo<TypeT,ClassDeclT> extends TypedElement<TypeT,ClassDeclT> implements Codec<TypeT,ClassDeclT> {

    public final QName[] typeNames;

    public BuiltinLeafInfo(TypeT tt, QName... typeNames) {
        super(tt, typeNames.length > 0 ? typeNames[0] : null);
        this.typeNames = typeNames;
    }

    /**
     * Builds a map from each builtin type to its {@link BuiltinLeafInfo}.
     */
    public static <TypeT,ClassDeclT> Map<TypeT,BuiltinLeafInfo<TypeT,ClassDeclT>> createBuiltinMap(TypeSystem<TypeT,ClassDeclT,?,?> ts) {
        Map<TypeT,BuiltinLeafInfo<TypeT,ClassDeclT>> r = new HashMap<>();
        for (LeafPolicy info : LeafPolicy.builtinBeanInfos) {
            // If two entries convert to the same type, the later put replaces the earlier one.
            TypeT t = ts.toType((Class) info.type);
            r.put(t,new BuiltinLeafInfo<>(t, info.typeNames));
        }
        return r;
    }

    public final QName[] getTypeNames() {
        return typeNames;
    }

    @Override
    public final QName getQName() {
        return null;
    }

    @Override
    public final QNameProvider<TypeT, ClassDeclT> getMapping() {
        return null;
    }

    @Override
    public final boolean isNillable() {
        return false;
    }
}
