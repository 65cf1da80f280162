/*
 * Adapts a Callable into a CertificateCheckResult whose error message is computed anew on each
 * getErrorMessage call. Any exception from the callable is rethrown wrapped in a RuntimeException.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableStringTask extends CertificateCheckResult {
    public final Callable callable;

    public CallableStringTask(Callable callable) {
        super(false, 1, null, null);
        this.callable = callable;
    }

    @Override
    public final String getErrorMessage() {
        try {
            return (String)this.callable.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
