/*
 * List property bound to a single XML element. The constructor takes the element name, the default
 * value and the string converter from the first type reference, and serializeTo registers a loader
 * for that name that applies the default.
 */
package unnamed;

public final class SingleElementProperty<BeanT, ListT, ItemT> extends ListPropertyBase<BeanT, ListT, ItemT> {

    public final String defaultValue;
    public final XmlName tagName;
    public final Adapter<BeanT> xacc;

    public SingleElementProperty(ProcessingOptions options, JaxbTypeInfo prop) {
        super(options, prop);

        // Only the first type reference is read.
        TypeSource ref = prop.getTypes().get(0);

        tagName = options.nameBuilder.createElementName(ref.getTagName());
        defaultValue = ref.getDefaultValue();

        StringConverter conv = ref.getConverter();
        // acc and lister are inherited, so the super call must run before this line.
        xacc = new TransducedListAccessor<>(conv, acc, lister);
    }

    @Override
    public PropertyKind getKind() {
        return PropertyKind.ELEMENT;
    }

    @Override
    public void serializeTo(ParseState state, NameMap<ReceiverBinding> parser) {
        SystemException loader = new SystemException(xacc);
        DefaultValueLoader withDefault = new DefaultValueLoader(loader, defaultValue);
        parser.put(tagName.nsUri, tagName.localName, new ReceiverBinding(withDefault, null));
    }

}
