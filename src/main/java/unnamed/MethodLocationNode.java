/*
 * Chains locations: each node pairs a method with the Locatable before it, reports that method's
 * descriptor from the supplied TypeSystem as its location, and hands back the previous link for
 * walking upward.
 */
package unnamed;

public class MethodLocationNode <M> implements Locatable{
    public final Locatable upstream;
    public final M method;
    public final TypeSystem<?,?,?,M> nav;

    public MethodLocationNode(Locatable upstream, M method, TypeSystem<?,?,?,M> nav) {
        this.upstream = upstream;
        this.method = method;
        this.nav = nav;
    }

    @Override
    public StringDescribable getLocation() {
        return this.nav.getMethodDescriptor(this.method);
    }

    @Override
    public Locatable getUpstream() {
        return this.upstream;
    }
}
