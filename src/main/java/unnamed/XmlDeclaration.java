/*
 * Leaf node that renders an XML declaration or processing instruction, with the name as its core
 * value and its settings as attributes. The head writes the whole node and the tail writes
 * nothing. clone and copy both return the superclass copy cast to this type.
 */
package unnamed;

import java.io.IOException;

public class XmlDeclaration extends LeafNode {
    public final boolean isProcessingInstruction; // <! if true, else <?

    /**
     * Create a new XML declaration
     * @param name of declaration
     * @param isProcessingInstruction is processing instruction
     */
    public XmlDeclaration(String name, boolean isProcessingInstruction) {
        // A null name is rejected before it becomes the core value.
        Validate.notNull(name);
        this.value = name;
        this.isProcessingInstruction = isProcessingInstruction;
    }


    @Override
    public Object clone() throws CloneNotSupportedException {
        return (XmlDeclaration) super.copy();
    }

    @Override
    public String nodeName() {
        return "#declaration";
    }

    @Override
    public void outerHtmlHead(Appendable accum, int depth, Document.OutputSettings out) throws IOException {
        accum
            .append("<")
            .append(isProcessingInstruction ? "!" : "?")
            .append(coreValue());
        for (Attribute attribute : attributes()) {
            String key = attribute.key;
            String val = attribute.getValue();
            // Attributes keyed #declaration are skipped, and each other key is preceded by one
            // space.
            if (!key.equals("#declaration")) {
                accum.append(' ').append(key);
                // Empty values print as a bare key: key standalone with an empty value gives "
                // standalone". Others are escaped inside double quotes.
                if (!val.isEmpty()) {
                    accum.append("=\"");
                    Entities.escape(accum, val, out, true, false, false);
                    accum.append('"');
                }
            }
        }
        // The closing marker mirrors the opening one, giving <!name ...!> or <?name ...?>.
        accum
            .append(isProcessingInstruction ? "!" : "?")
            .append(">");
    }

    @Override
    public void outerHtmlTail(Appendable accum, int depth, Document.OutputSettings out) {}

    @Override
    public String toString() {
        return outerHtml();
    }

    @Override
    public XmlDeclaration copy() {
        return (XmlDeclaration) super.copy();
    }
}
