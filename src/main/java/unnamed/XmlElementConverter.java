/*
 * DOM element handler that holds a document builder, initially null.
 */
package unnamed;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.transform.dom.DOMResult;

import org.w3c.dom.Element;

public class XmlElementConverter implements XmlElementHandler<Element, DOMResult> {
    public DocumentBuilder builder = null;
}
