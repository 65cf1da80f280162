/*
 * Wraps an ordered, mutable list of JSON items as one item; it iterates over that list, and its
 * equality and hash code follow the list's contents and order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CompositeNode extends JsonItem implements Iterable<JsonItem> {

    /**
     * Public and mutable: callers add children directly, and any later change also changes what
     * equals and hashCode return.
     */
    public final List<JsonItem> elements = new ArrayList<JsonItem>();

    @Override
    public String getAsString() {
        // Only a node with exactly one child converts to a string, by delegating to that child;
        // zero or several children throw IllegalStateException.
        if (elements.size()==1) {
            return elements.get(0).getAsString();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object obj) {
        return obj == this || obj instanceof CompositeNode && ((CompositeNode)obj).elements.equals
                (this.elements);
    }

    @Override
    public int hashCode() {
        return elements.hashCode();
    }

    @Override
    public Iterator<JsonItem> iterator() {
        return elements.iterator();
    }
}
