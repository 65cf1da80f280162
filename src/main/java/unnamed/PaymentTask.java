/*
 * Wraps a crash handler and a request as a Callable, so CrashHandler.handle runs only when call is
 * invoked and its result is returned.
 */
package unnamed;

import java.util.concurrent.Callable;

public class PaymentTask implements Callable {
    public final CrashHandler source;
    public final HandlerRequest request;

    public PaymentTask(CrashHandler crashHandler, HandlerRequest request) {
        this.source = crashHandler;
        this.request = request;
    }

    @Override
    public Object call() throws Exception {
        return CrashHandler.handle(this.source, this.request);
    }
}
