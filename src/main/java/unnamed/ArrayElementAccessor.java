/*
 * Index-based element accessor that reads straight from the elements array of the ValueArrayHolder
 * it wraps.
 */
package unnamed;

public final class ArrayElementAccessor extends ElementAccessorBase {

    public final ValueArrayHolder source;

    @Override
    public final Object getElement(int i) {
        return this.source.elements[i];
    }

    public ArrayElementAccessor(ValueArrayHolder source) {
        super(source, null);
        this.source = source;
    }
}
