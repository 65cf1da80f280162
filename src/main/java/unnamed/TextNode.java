/*
 * Leaf node holding a text value, written as escaped HTML text. outerHtmlHead chooses indentation
 * from the output settings and the node's place under its parent, then escapes coreValue() through
 * Entities; outerHtmlTail writes nothing.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TextNode
  extends LeafNode
{
  public TextNode(String text)
  {
    value = text;
  }
  
  /**
   * False for an empty builder, so charAt never sees index -1.
   */
  public static boolean endsWithSpace(StringBuilder paramStringBuilder)
  {
    return (paramStringBuilder.length() != 0) && (paramStringBuilder.charAt(paramStringBuilder.length() - 1) == ' ');
  }
  
  public TextNode clone()
  {
    return (TextNode)super.clone();
  }
  
  public String toString()
  {
    return outerHtml();
  }
  
  public void outerHtmlHead(Appendable accum, int depth, Document.OutputSettings out)
    throws IOException
  {
    // Whitespace is normalised only when pretty printing under a parent that does not preserve it;
    // block-style trimming applies only directly under a Document.
    boolean normaliseWhite = (out.prettyPrint) && (!Element.preserveWhitespace(parentNode));
    boolean trimLikeBlock = (out.prettyPrint) && ((parentNode instanceof Document));
    if (out.prettyPrint) {
      if (((siblingIndex == 0) && ((parentNode instanceof Element)) && (((Element)parentNode).tag.formatAsBlock) && (!StringUtil.isBlank(coreValue())))) {
        indent(accum, depth, out);
      } else if (out.outline) {
        // the parent's other children
        List<Node> siblings;
        if (parentNode == null) {
          siblings = Collections.emptyList();
        } else {
          List<Node> children = parentNode.ensureChildNodes();
          siblings = new ArrayList<>(children.size() - 1);
          for (Node node : children) {
            if (node != this) {
              siblings.add(node);
            }
          }
        }
        // In outline mode non-blank text is indented whenever the parent has any other child.
        if ((siblings.size() > 0) && (!StringUtil.isBlank(coreValue()))) {
          indent(accum, depth, out);
        }
      }
    }
    Entities.escape(accum, coreValue(), out, false, normaliseWhite, trimLikeBlock);
  }
  
  public void outerHtmlTail(Appendable accum, int depth, Document.OutputSettings out) {}
  
  public String nodeName()
  {
    return "#text";
  }
}
