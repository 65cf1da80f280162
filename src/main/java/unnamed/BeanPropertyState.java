/*
 * Holds a fixed binding context plus four mutable, public slots (bean, accessor, lister and pack)
 * for callers to fill in and read.
 */
package unnamed;

public final class BeanPropertyState<BeanT, PropT, ItemT, PackT> {

    public final BindingContext context;

    public BeanT bean;
    public PropertyAccessor5<BeanT, PropT> acc;
    public BeanLister<BeanT, PropT, ItemT, PackT> lister;
    public PackT pack;

    public BeanPropertyState(BindingContext context) {
        this.context = context;
    }

}
