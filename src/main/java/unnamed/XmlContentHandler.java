/*
 * Contract for handling an XML element from parse state and child handlers, with two reserved
 * QName keys for text and catch-all handling.
 */
package unnamed;

import javax.xml.namespace.QName;

public interface XmlContentHandler {
  QName TEXT_HANDLER = new QName("\0", "text");

  QName CATCH_ALL = new QName("\0", "catchAll");

  void handleElement(ParseState state, ElementHandlerMap<ChildElementHandler> handlers);
}
