/*
 * Type-info contract that exposes an element class and its XML element names.
 */
package unnamed;

import java.lang.reflect.Type;

import javax.xml.namespace.QName;

public interface XmlTypeInfo extends m48<Type, Class>, l78 {
    Class getElementClass();

    QName[] getElementNames();

    @Override
    <V> w88<V> d();
}
