/*
 * Supplier whose get always returns DefaultValues.DEFAULT, with a shared instance in
 * Holder.INSTANCE.
 */
package unnamed;

public final class ValueProvider2 implements Supplier2 {

    public static final class Holder {
        public static final ValueProvider2 INSTANCE = new ValueProvider2();
    }

    @Override
    public Object get() {
        return DefaultValues.DEFAULT;
    }
}
