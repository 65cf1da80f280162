/*
 * Holds raw data text as a leaf HTML node that is written out in one piece when the node is
 * rendered.
 */
package unnamed;

import java.io.IOException;

public class DataNode extends LeafHtmlNode {

    public DataNode(String data) {
        value = data;
    }

    @Override
    public String nodeName() {
        return "#data";
    }

    @Override
    public void outerHtmlTail(Appendable accum, int depth, HtmlDocument.OutputSettings out) {} // data is not pretty printed, but directly rendered in outerHtmlHead

    @Override
    public void outerHtmlHead(Appendable accum, int depth, HtmlDocument.OutputSettings out) throws IOException {
        // Appends the node's data directly and ignores depth and output settings, so nothing is
        // added around it.
        accum.append(getData());
    }

    @Override
    public String toString() {
        return outerHtml();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Cloning delegates to copyNode, so clone and copyNode return the same kind of copy.
        return (DataNode) super.copyNode();
    }

    @Override
    public HtmlNode copyNode() {
        return (DataNode) super.copyNode();
    }
}
