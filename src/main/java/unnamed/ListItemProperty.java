/*
 * Extends ListPropertyBase with the same three type parameters and adds one field, a
 * StringConverter for the item type.
 */
package unnamed;

public final class ListItemProperty<BeanT, ListT, ItemT> extends ListPropertyBase<BeanT, ListT, ItemT> {

    public StringConverter<ItemT> xducer;
}
