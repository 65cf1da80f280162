/*
 * Binds one bean property to an XML attribute. The constructor registers the attribute's qualified
 * name with the context's name builder to get an indexed name, and keeps a value transducer and
 * the property's accessor. The transducer turns the property value into text, and it marks the
 * property as ignored when the value is a collection. Instances are ordered by their indexed name,
 * so a set of attribute properties can be sorted by name. Building child loaders is not supported
 * and always throws.
 */
package unnamed;

import javax.xml.namespace.QName;

import org.xml.sax.SAXException;

public final class AttributePropertyInfo<BeanT> extends BeanProperty<BeanT> implements Comparable {

    /**
     * Name of the attribute that this property uses.
     */
    public final IndexedName attName;

    /**
     * Used to convert from/to String
     */
    public final ValueTransducer<BeanT> xacc;

    public final PropertyAccessor5 acc;

    public AttributePropertyInfo(BindingContext context, RuntimePropertyModel propertyInfo) {
        super(context, propertyInfo);
        NameIndexBuilder nameBuilder = context.nameBuilder;
        QName name = propertyInfo.getName();
        // The builder is required; a null builder fails here, before any index is allocated.
        if (nameBuilder == null) {
            throw new NullPointerException();
        }
        String namespaceURI = name.getNamespaceURI();
        String localPart = name.getLocalPart();
        IndexedName attributeName;
        if (namespaceURI.length() == 0) {
            // an attribute without a namespace gets no namespace URI index
            attributeName = new IndexedName(
                    nameBuilder.allocQNameIndex(nameBuilder.attributeQNameIndexMap, "", localPart), -1, namespaceURI,
                    nameBuilder.allocIndex(nameBuilder.localNameIndexMap, localPart), localPart, true);
        } else {
            // In XML an unprefixed attribute has no namespace, so this URI is recorded among those
            // that must not be bound as the default namespace.
            nameBuilder.nonDefaultableNsUris.add(namespaceURI);
            attributeName = nameBuilder.createName(namespaceURI, localPart, true, nameBuilder.attributeQNameIndexMap);
        }
        attName = attributeName;
        xacc = ValueTransducer.create(context, propertyInfo);
        acc = propertyInfo.getAccessor();
    }

    @Override
    public boolean isIgnored() {
        // A collection-valued property is reported as ignored for this attribute binding.
        return xacc.isCollection();
    }

    @Override
    public String getValueAsString(BeanT o) throws WrappedException, SAXException {
        return xacc.print(o).toString();
    }

    @Override
    public void buildChildLoaders(LoaderChain chain, NameKeyedMap<ChildLoaderEntry> loaders) {
        // Attributes are read without child loaders, so calling this is a state error.
        throw new IllegalStateException();
    }

    @Override
    public PropertyCategory getKind() {
        return PropertyCategory.ATTRIBUTE;
    }

    /**
     * Sort by name.
     */
    @Override
    public int compareTo(Object o) {
        // Only another AttributePropertyInfo may be passed; any other type throws
        // ClassCastException.
        AttributePropertyInfo that = (AttributePropertyInfo) o;
        return this.attName.compareTo(that.attName);
    }
}
