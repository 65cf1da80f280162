/*
 * Abstract base whose two constructors do nothing; the boolean argument is ignored.
 */
package unnamed;

@SuppressWarnings("ALL")
public abstract class AbstractOptionBase {
    public AbstractOptionBase(boolean fPrintShort) {
    }

    public AbstractOptionBase() {
    }
}
