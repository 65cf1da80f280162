package unnamed;

import org.xml.sax.XMLReader;

/**
 * Base class that implements the interface XmlParserContract.
 */
public abstract class AbstractXmlParser implements XmlParserContract {
    public Matcher3 eventHandler;
    public XMLReader reader;

    public AbstractXmlParser() {
        // Starts with a DefaultXmlEventHandler and no XMLReader; reader stays null until assigned.
        eventHandler = new DefaultXmlEventHandler();
        reader = null;
    }
}
