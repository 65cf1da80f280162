/*
 * Keeps the AutoAction given at construction as a public Timer2 delegate.
 */
package unnamed;

public class DelegatingWrapper implements Timer2 {
    public final AutoAction delegate;

    public DelegatingWrapper(AutoAction delegate) {
        this.delegate = delegate;
    }

}
