/*
 * Property contract exposing its XML qualified name, its name and a required flag.
 */
package unnamed;

import javax.xml.namespace.QName;

public interface XmlPropertyInfo<T, C> extends AdapterProvider<T, C> {
    QName getXmlName();
    
    String getPropertyName();
    
    boolean isRequired();
}
