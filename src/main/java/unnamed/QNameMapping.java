/*
 * Type-info contract adding an XML qualified name, its provider mapping and nillability.
 */
package unnamed;

import javax.xml.namespace.QName;

public abstract interface QNameMapping<T, C>
  extends TypeInfo<T, C>
{
  public abstract QNameProvider<T, C> getMapping();
  
  public abstract QName getQName();
  
  public abstract boolean isNillable();
}
