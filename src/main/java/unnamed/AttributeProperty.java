/*
 * Derives the XML attribute name and required flag of a bound property from its @XmlAttribute
 * annotation, falling back to @XmlSchema settings when the namespace is left at its default. Both
 * values are computed once in the constructor and exposed through getQName and the public fields.
 */
package unnamed;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchema;
import javax.xml.namespace.QName;

public class AttributeProperty<T,C,F,M> extends ValidatedTypeProperty<T,C,F,M> implements QNamedType<T,C> {

    public final QName xmlName;
    public final boolean isRequired;
    public AttributeProperty(ClassInfoContext<T,C,F,M> cc, TypeDescriptor<T,C,F,M> descriptor) {
        super(cc, descriptor);

        XmlAttribute xa = descriptor.getAnnotation(XmlAttribute.class);

        // A property not marked required is still treated as required when the nillable checker
        // accepts its type.
        if (xa.required()) {
            isRequired = true;
        } else {
            isRequired = getNillableChecker().test(getPropertyType());
        }

        String namespaceUri = xa.namespace();
        String localName = xa.name();
        if (localName.equals("##default"))
            localName = NameConverter.standard.toVariableName(getName());

        if (namespaceUri.equals("##default")) {
            // look for @XmlSchema
            XmlSchema xs = this.getAnnotationLookup().findAnnotation(XmlSchema.class, Defaults.schemaField, this);

            if (xs == null) namespaceUri = "";
             else {
                // Ordinals follow XmlNsForm: 0 is UNQUALIFIED, 1 is QUALIFIED, 2 is UNSET. Only
                // QUALIFIED yields a namespace, taken from the default type name or, when that is
                // empty, from the default namespace URI; the other forms leave the attribute
                // unqualified.
                switch(xs.attributeFormDefault().ordinal()) {
                case 1:
                    namespaceUri = Defaults.typeName.getNamespaceURI();
                    if (namespaceUri.length() == 0)
                        namespaceUri = Defaults.nameInfo.defaultNsUri;
                    break;

                case 2:
                    namespaceUri = "";
                    break;

                case 0:
                default:
                    namespaceUri = "";
                }
            }
        }

        // Interning makes equal names from different properties share the same string instances.
        this.xmlName = new QName(namespaceUri.intern(), localName.intern());
    }

    @Override
    public final PropertyKind getAccessType() {
        return PropertyKind.ATTRIBUTE;
    }

    @Override
    public final QName getQName() {
        return xmlName;
    }
}
