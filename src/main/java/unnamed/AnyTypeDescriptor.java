/*
 * NonElement for the anyType XML type, backed by Object.class as resolved through the given
 * Navigator. It reports ANYTYPE_NAME as its type name, takes its location from Object's class
 * declaration and has no upstream.
 */
package unnamed;

import javax.xml.namespace.QName;

/**
 * {@link NonElement} implementation for "anyType".
 */
public class AnyTypeDescriptor<T, C> implements NonElement<T, C> {
    public final Navigator<T, C, ?, ?> nav;
    public final T type;

    public AnyTypeDescriptor(Navigator<T, C, ?, ?> nav) {
        // The type is resolved once at construction and returned unchanged by getType.
        this.type = nav.D(Object.class);
        this.nav = nav;
    }

    @Override
    public Location getLocation() {
        return nav.getClassLocation(nav.asDecl(Object.class));
    }

    @Override
    public T getType() {
        return type;
    }

    @Override
    public final boolean N() {
        return true;
    }

    @Override
    public QName getTypeName() {
        return ANYTYPE_NAME;
    }

    @Override
    public Locatable getUpstream() {
        return null;
    }

    @Override
    public boolean o() {
        return false;
    }
}
