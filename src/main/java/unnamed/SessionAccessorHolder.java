/*
 * Wraps an Adapter accessor in an option whose base is built with true.
 */
package unnamed;

public class SessionAccessorHolder extends AbstractOptionBase {
    public final Adapter accessor;

    public SessionAccessorHolder(Adapter accessor) {
        super(true);
        this.accessor = accessor;
    }
}
