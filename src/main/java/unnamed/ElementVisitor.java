/*
 * Callback that gets a ListIterator over ContentItem, letting an implementation walk the list and
 * change it in place where the list allows.
 */
package unnamed;

import java.util.ListIterator;

public interface ElementVisitor {
  void visit(ListIterator<ContentItem> iterator);
}
