/*
 * Property reference with no bound receiver whose value is read by calling the getter on the
 * receiver passed to get.
 */
package unnamed;

public class PropertyGetterReference extends ReflectiveProperty2 {

    public PropertyGetterReference(ReflectedCallable owner, String name, String signature) {
        // The owner must be a ClassBasedContainer, or the cast throws. The last argument is 0 when
        // the owner is a TypedCallback and 1 otherwise.
        super(ReceiverConstants.NO_RECEIVER, ((ClassBasedContainer) owner).getClassType(), name, signature, !(owner instanceof TypedCallback) ? 1 : 0);
    }

    @Override
    public Object get(Object receiver) {
        return getGetter().call(receiver);
    }
}
