/*
 * Extends TypedValueProvider with access to an XML qualified name.
 */
package unnamed;

import javax.xml.namespace.QName;

public interface QNameProvider<T, C> extends TypedValueProvider<T, C> {
    QName getQName();
}
