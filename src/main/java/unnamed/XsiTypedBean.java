/*
 * Option object constructed with super(true) that keeps a TypeBeanInfo given at construction as
 * its default.
 */
package unnamed;

import javax.xml.namespace.QName;

public class XsiTypedBean extends AbstractOptionBase {

  // The created QName is not kept
  static {
    new QName("http://www.w3.org/2001/XMLSchema-instance", "type");
  }

  public final TypeBeanInfo defaultBeanInfo;

  public XsiTypedBean( TypeBeanInfo defaultBeanInfo ) {
    super(true);
    this.defaultBeanInfo = defaultBeanInfo;
  }
}
