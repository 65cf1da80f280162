package unnamed;

import java.net.URL;

import org.w3c.dom.Node;

/**
 * Source location information of a parsed node.
 **/

public interface SourceInfo {

	public URL getSystemId2();

	public int getColumnNumber2();

	public int getLineNumber();

	public Object getUserData();

	/**
	 * The parsed DOM node whose source location this object describes.
	 */
	public Node getNode();
}
