/*
 * Element accessor over a ValueArrayHolder that creates a fresh MapEntryView for the requested
 * index on every call.
 */
package unnamed;

public final class PagedItemAdapter extends ElementAccessorBase {
    public final ValueArrayHolder source;

    public PagedItemAdapter(ValueArrayHolder valueArrayHolder) {
        super(valueArrayHolder, null);
        this.source = valueArrayHolder;
    }

    @Override
    public final Object createElement(int i) {
        return new MapEntryView(this.source, i);
    }
}
