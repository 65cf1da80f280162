package co.ralbevio.mobile.push.sdk.util.media;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Entries in order of use, least recently used first.
 */
public class LruOrder<T> {
    private final LinkedHashSet<T> order = new LinkedHashSet<>();

    /** Adds the entry as the most recently used. */
    public void add(T entry) {
        order.remove(entry);
        order.add(entry);
    }

    /** Marks the entry as the most recently used. */
    public void used(T entry) {
        add(entry);
    }

    public boolean remove(T entry) {
        return order.remove(entry);
    }

    /** Removes and returns the least recently used entry, or null when empty. */
    public T removeLeastRecentlyUsed() {
        Iterator<T> iterator = order.iterator();
        if (!iterator.hasNext()) {
            return null;
        }
        T entry = iterator.next();
        iterator.remove();
        return entry;
    }

    public boolean isEmpty() {
        return order.isEmpty();
    }

    /** A copy of the order, least recently used first; safe to change the order while iterating it. */
    public List<T> getOrder() {
        return new ArrayList<>(order);
    }
}
