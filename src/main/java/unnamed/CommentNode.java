/*
 * Represents a comment node in a parsed markup tree and writes it back as <!--value--> with
 * optional indentation. Its text lives in the inherited value field. toElement strips the first
 * and last characters of that text and reparses the rest as a tag with case preserved. This turns
 * a declaration stored as a comment into an XmlDeclaration that carries the parsed tag name and
 * attributes.
 */
package unnamed;

import java.io.IOException;
import java.io.StringReader;

import javax.annotation.Nullable;

public class CommentNode extends LeafNode {
    /**
     Create a new comment node.
     @param data The contents of the comment
     */
    public CommentNode(String data) {
        super();
        this.value = data;
    }

    public static boolean isDeclarationOrProcessing(String data) {
        // True only for strings of two or more characters that start with "!" or "?". A lone "!"
        // gives false.
        return data.length() > 1 && (data.startsWith("!") || data.startsWith("?"));
    }

    /**
     * Parses the content of this comment as a declaration.
     * @return the declaration, or null if the inner content itself starts like one or holds no element
     */
    @Nullable
    public XmlDeclaration toElement() {
        String data = getValue();
        // Drops the first and last characters, so "?xml version=\"1.0\"?" becomes "xml
        // version=\"1.0\"". A value shorter than two characters makes substring throw.
        String declaration = data.substring(1, data.length() - 1);
        boolean isDeclaration = isDeclarationOrProcessing(declaration);
        XmlDeclaration decl = null;

        // Returns null when the stripped text itself starts like a declaration, for example "!!x!"
        // becomes "!x", which passes the check.
        if (isDeclaration) {
            return null;
        }
        // Wraps the text as "<xml version=\"1.0\">" so the tree builder sees an ordinary start tag
        // whose attributes it can parse.
        String fragment = StringHelper.concat("<", declaration, ">");
        Parser parser = Parser.create();
        parser.settings = ParseSettings.preserveCase;
        String baseUri = baseUri();
        Document doc = parser.treeBuilder.parse(new StringReader(fragment), baseUri, parser);
        // When the fragment produces no element, decl stays null and null is returned.
        if (doc.getContent().childElements().size() > 0) {
            Element2 el = (Element2) doc.getContent().childNodeList().get(0);
            // The name is the parsed tag name, normalized by the document parser's settings. The
            // "!" flag comes from the original value, not from the stripped text.
            decl = new XmlDeclaration(CoroutineUtils.parserOf(doc).settings.normalizeTag(el.tag.tagName), data.startsWith("!"));
            decl.attributes().addAll(el.attributes());
        }
        return decl;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return (CommentNode) super.copy();
    }

    @Override
    public Node copy() {
        return (CommentNode) super.copy();
    }
    @Override
    public String toString() {
        return outerHtml();
    }

    @Override
    public String nodeName() {
        return "#comment";
    }

    @Override
    public void outerHtmlHead(Appendable accum, int depth, Document.OutputSettings out) throws IOException {
        // Indents only when pretty printing is on and either outline mode is on or this node is
        // the first child of a block-formatted element.
        if (out.prettyPrint && ((siblingIndex == 0 && (parentNode instanceof Element2 && ((Element2) parentNode).tag.formatAsBlock)) || out.outline))
            indent(accum, depth, out);
        // The value is written verbatim, with no escaping.
        accum.append("<!--").append(getValue()).append("-->");
    }

    @Override
    public void outerHtmlTail(Appendable accum, int depth, Document.OutputSettings out) {}
}
