/*
 * Joins q48 and p48 over the same type parameters and adds a QName accessor.
 */
package unnamed;

import javax.xml.namespace.QName;

public interface QNamedType<T, C> extends q48<T, C>, p48<T, C> {
   QName getQName();
}
