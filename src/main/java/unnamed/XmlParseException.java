/*
 * SAXException whose getCause returns the wrapped exception, so the usual cause chains include it.
 */
package unnamed;

import org.xml.sax.SAXException;

public class XmlParseException extends SAXException{

	public XmlParseException(Exception ex){
		super(ex);
	}
	
	public XmlParseException(String text){
		super(text);
	}

	@Override
	public Throwable getCause(){
		return this.getException();
	}
}
