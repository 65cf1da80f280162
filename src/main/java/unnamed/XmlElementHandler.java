/*
 * Declares no methods and only binds an element type to a Result subtype.
 */
package unnamed;

import javax.xml.transform.Result;

public interface XmlElementHandler<ElementT, ResultT extends Result> {
}
