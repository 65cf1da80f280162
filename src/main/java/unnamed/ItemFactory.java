/*
 * Factory over a MapBase whose items are MapEntryView2 views of the source at each index.
 */
package unnamed;

public final class ItemFactory extends FactoryBase {
    public final MapBase source;
    public ItemFactory(MapBase obj) {
        super(
                obj,
                null
        );
        this.source = obj;
    }
    @Override
    public final Object createItem(int i) {
        return new MapEntryView2(this.source, i);
    }
}
