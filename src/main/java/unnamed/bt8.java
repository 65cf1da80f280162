/*
 * Subclass of at8 whose get and set pass through to the getter's and setter's call. Its
 * constructors always fill in the receiver, either with ps8.NO_RECEIVER or with an explicit one.
 */
package unnamed;

import kotlin.SinceKotlin;

public class bt8 extends at8 {


    public bt8(nu8 owner, String name, String signature) {
        // owner must be a qs8 or the cast throws; the last argument is 0 when owner is an mu8 and
        // 1 otherwise.
        super(
                ps8.NO_RECEIVER,
                ((qs8) owner).a(),
                name,
                signature,
                !(owner instanceof mu8) ? 1 : 0);
    }

    @Override
    public Object get() {
        // Returns whatever the getter's call returns, with no caching here.
        return getGetter().call();
    }

    public void set(Object value) {
        getSetter().call(value);
    }


    @SinceKotlin(
            version = "1.4"
    )
    public bt8(Class clazz, String name, String signature, int flags) {
        // The caller supplies the class and flags directly, with no receiver.
        super(ps8.NO_RECEIVER, clazz, name, signature, flags);
    }

    @SinceKotlin(
            version = "1.4"
    )
    public bt8(Object receiver, Class clazz, String name, String signature, int flags) {
        super(receiver, clazz, name, signature, flags);
    }
}
