/*
 * Exposes a MapBase's values array by position: getItem(n) returns values[n], so n must lie within
 * that array.
 */
package unnamed;

public final class ArrayItems extends FactoryBase
{
    public final MapBase source;
    
    public ArrayItems(final MapBase source) {
        super(source, null);
        this.source = source;
    }
    
    @Override
    public final Object getItem(final int n) {
        return this.source.values[n];
    }
}
