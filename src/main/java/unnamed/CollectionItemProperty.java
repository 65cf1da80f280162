/*
 * Declares no members and takes all its behavior from ListHandler.
 */
package unnamed;

public final class CollectionItemProperty<BeanT,ListT,ItemT> extends ListHandler<BeanT,ListT,ItemT> {
}
