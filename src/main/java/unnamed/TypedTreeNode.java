/*
 * Tree node that exposes its type, its value and same-kind child nodes.
 */
package unnamed;

import java.util.Collection;

public interface TypedTreeNode<T, C> extends QNameProvider<T, C> {

    @Override
    T getType();

    Collection<? extends TypedTreeNode<T, C>> getChildren();

    T getValue();
}
