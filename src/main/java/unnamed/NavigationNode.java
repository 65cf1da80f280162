/*
 * One link in a chain of Locatable objects. Its location is the descriptor the type system gives
 * for its field, and it points back to the upstream element it was created with.
 */
package unnamed;

public class NavigationNode<F> implements Locatable {
    public final Locatable upstream;
    public final F field;
    public final TypeSystem<?, ?, F, ?> typeSystem;

    public NavigationNode(Locatable upstream, F field, TypeSystem<?, ?, F, ?> typeSystem) {
        this.upstream = upstream;
        this.field = field;
        this.typeSystem = typeSystem;
    }

    @Override
    public StringDescribable getLocation() {
        return typeSystem.getFieldDescriptor(field);
    }

    @Override
    public Locatable getUpstream() {
        return upstream;
    }
}
