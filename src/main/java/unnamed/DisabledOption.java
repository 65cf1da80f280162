/*
 * Option base built with the flag false and shared through INSTANCE.
 */
package unnamed;

public final class DisabledOption extends AbstractOptionBase {
    public static final AbstractOptionBase INSTANCE = new DisabledOption();

    public DisabledOption() {
        super(false);
    }
}
