/*
 * An element whose header and footer writers output nothing; construction passes the tag, name and
 * attributes straight to Element2.
 */
package unnamed;

public class NoOpFormatter extends Element2 {
  public NoOpFormatter(ElementTag tag, String name, ElementAttributes params) {
    super(tag, name, params);
  }

  @Override public void writeHeader(Appendable dest, int level,
      MarkupDocument.WriteSettings settings) {
    // nothing to write
  }

  @Override public void writeFooter(Appendable dest, int level,
      MarkupDocument.WriteSettings settings) {
    // nothing to write
  }

}
