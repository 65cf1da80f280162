/*
 * Turns AppComponents.runTask on the stored target into a Callable so it can be handed to an
 * executor; the result is always null.
 */
package unnamed;

import java.util.concurrent.Callable;

public class AsyncInvoker implements Callable {
    public final AppComponents target;

    public AsyncInvoker(AppComponents appComponents) {
        this.target = appComponents;
    }

    @Override
    public Object call() throws Exception {
        AppComponents.runTask(this.target);
        return null;
    }
}
