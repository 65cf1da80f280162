/*
 * Wraps an Adapter in a request option, passing true to the AbstractOptionBase constructor.
 */
package unnamed;

public class AccountAwareRequest extends AbstractOptionBase {
    public final Adapter xacc;

    public AccountAwareRequest(Adapter xacc) {
        super(true);
        this.xacc = xacc;
    }
}
