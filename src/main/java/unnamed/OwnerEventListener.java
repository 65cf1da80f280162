/*
 * Passes the callback's first argument, cast to String, to vk8.f together with the stored owner.
 */
package unnamed;

public class OwnerEventListener implements ol8.a {

    public final vk8 owner;

    public OwnerEventListener(vk8 owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object... args) {
        vk8.f(owner, (String) args[0]);
    }
}
