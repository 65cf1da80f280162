/*
 * Parse-side property for wildcard content. It registers a child loader for each expected element
 * and, when a DOM handler is set, a catch-all loader for any other element. It reports itself as a
 * REFERENCE property with no id value.
 */
package unnamed;

import javax.xml.namespace.QName;

/**
 * {@link PropertyAccessor2} for wildcard element.
 */
public final class WildcardElementProperty<BeanT,ValueT> extends PropertyAccessor2<BeanT> {
    /**
     * Elements that are known ahead of time, each loaded by its own BeanInfo loader.
     */
    public NameMap<BeanInfo> expectedElements;

    public XmlElementHandler domHandler;

    public PropertyAccessor5<BeanT,ValueT> acc;
    public ModeHolder wcMode;

    protected WildcardElementProperty() {
        // Made with null arguments to the parent; the fields below are set after construction.
        super(null, null);
    }


    @Override
    public void registerChildren(ParseState state, NameMap<ChildElementLoader> map) {
        for (NameMap.Entry<BeanInfo> e : expectedElements.entries()) {
            // Each expected element gets its own loader, and the value is stored through acc.
            map.put(e.nsUri, e.localName, new ChildElementLoader(e.value.getLoader(state.context, true), acc));
        }
        // With no DOM handler, elements that are not expected get no loader from this property.
        if (domHandler != null) {
            QName name = XmlContentHandler.CATCH_ALL;
            ChildElementLoader x = new ChildElementLoader(new WildcardElementLoader(domHandler,wcMode), acc);
            // Registered under the catch-all name, so elements not matched above fall through to
            // the DOM loader with wcMode.
            map.put(name.getNamespaceURI(), name.getLocalPart(), x);
        }
    }

    @Override
    public String getIdValue(BeanT bean) {
        // Wildcard content never supplies an id value.
        return null;
    }

    @Override
    public PropertyType kind() {
        return PropertyType.REFERENCE;
    }
}
