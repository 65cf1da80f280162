/*
 * Binds a bean property to element text. The value is serialized through an Adapter created from
 * the property, and parsing registers that adapter under the fixed text-handler name.
 * Collection-valued properties report themselves as ignored.
 */
package unnamed;

import org.xml.sax.SAXException;

public final class TextElementProperty<BeanT> extends PropertyAccessor2<BeanT> {
    public final PropertyAccessor5<BeanT, ?> acc;

    public final Adapter<BeanT> xacc;

    public TextElementProperty(ProcessingOptions context, PropertyInfo prop) {
        super(context, prop);
        this.xacc = Adapter.create(context, prop);
        this.acc = prop.getAccessor();
    }

    @Override
    public boolean isIgnored() {
        return xacc.isCollection();
    }

    @Override
    public String getValueText(BeanT o)
            throws WrappedException, SAXException {
        return xacc.serialize(o).toString();
    }

    @Override
    public PropertyKind getKind() {
        return PropertyKind.VALUE;
    }

    @Override
    public void handleElement(ParseState parseState, ElementHandlerSink<ReceiverBinding> sink) {
        // The binding wraps the adapter in a SessionAccessorHolder, with null as its second
        // argument.
        sink.put(LoaderConstants.TEXT_HANDLER.getNamespaceURI(), LoaderConstants.TEXT_HANDLER.getLocalPart(), new ReceiverBinding(new SessionAccessorHolder(xacc), null));
    }


}
