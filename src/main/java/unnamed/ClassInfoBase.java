/*
 * Resolves the XML element name and XML type name of a class from its JAXB annotations, reading
 * them through the reader and navigator of a context taken from the parent at construction. A name
 * left as "##default" is filled in from a name derived from the class. A namespace left as
 * "##default" comes from the class's XmlSchema or, failing that, from the parent's defaultNsUri.
 */
package unnamed;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchema;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

/**
 * Partial implementation shared by type infos; resolves XML element and type names.
 *
 */
public abstract class ClassInfoBase<TypeT,ClassDeclT,FieldT,MethodT> implements t48<TypeT,ClassDeclT>, k38 {
    public o58<TypeT,ClassDeclT,FieldT,MethodT> parent;
    public final k68<TypeT,ClassDeclT,FieldT,MethodT> context;
    public final k38 upstream;

    public ClassInfoBase(o58<TypeT,ClassDeclT,FieldT,MethodT> parent, k38 upstream) {
        this.parent = parent;
        // Reads parent.a right away, so parent must be non-null when constructed, and later
        // reassigning parent does not change context.
        this.context = parent.a;
        this.upstream = upstream;
    }

    @Override
    public k38 getUpstream() {
        return upstream;
    }

    /**
     * Determines the element name by using {@link XmlRootElement} annotation.
     *
     * @return can be null.
     */
    public final QName getXmlName(ClassDeclT c) {
        XmlRootElement e = context.reader.n(XmlRootElement.class, c, this);
        // A class with no XmlRootElement has no element name.
        if(e==null)     return null;
        String local = e.name();
        if(local.equals("##default")) {
            local = ((r28.c) r28.standard).e(context.nav.S(c));
        }
        String nsUri = e.namespace();
        if(nsUri.equals("##default")) {
            XmlSchema xs = context.reader.c(XmlSchema.class, c, this);
            if(xs!=null)
                nsUri = xs.namespace();
            else
                nsUri = parent.defaultNsUri;
        }
        return new QName(nsUri.intern(), local.intern());
    }

    /**
     * Determines the type name by using {@link XmlType} annotation.
     * @return can be null
     */
    public final QName getTypeName(ClassDeclT c, XmlType t) {
        String namespace, name;
        namespace = name = "##default";

        if(t!=null) {
            namespace = t.namespace();
            name = t.name();
        }

        // An empty XmlType name, which JAXB uses for an anonymous type, gives no type name; a null
        // t instead takes both defaults.
        if(name.length()==0)
            return null;

        if(name.equals("##default"))    name = ((r28.c) r28.standard).e(context.nav.S(c));
        if(namespace.equals("##default")) {
            XmlSchema xs = context.reader.c(XmlSchema.class, c, this);
            if(xs!=null)
                namespace = xs.namespace();
            else
                namespace = parent.defaultNsUri;
        }
        return new QName(namespace.intern(),name.intern());
    }
}
