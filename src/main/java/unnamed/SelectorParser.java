/*
 * Converts an Element2 node into a value of type T, guided by a jspoon Selector annotation.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

import pl.droidsonroids.jspoon.annotation.Selector;

public interface SelectorParser<T> {
    public T parse(@NotNull Element2 node, @NotNull Selector selector);
}
