/*
 * Routes an uncaught coroutine exception to every handler loaded when the class initializes. It
 * then passes the exception to the current thread's uncaught exception handler, with the coroutine
 * context attached as a suppressed exception.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import kotlin.ExceptionsKt;
import kotlin.ResultKt;

public final class ExceptionDispatcher {

    @NotNull
    public static final List<ExceptionHandler> handlers;


    static {
        // The handler list is built once when the class loads and is not refreshed afterwards.
        handlers = CoroutineUtils.toList(CoroutineUtils.asSequence(ServiceIterators.exceptionHandlers()));
    }


    public static final void handleException(@NotNull CoroutineContextNode coroutineContextNode, @NotNull Throwable th) {


        // A handler that throws does not stop the loop; its failure goes to the thread's handler
        // and the next handler still runs.
        for (ExceptionHandler handler : handlers) {
            try {
                handler.handleException(coroutineContextNode, th);
            } catch (Throwable handlerWrapperErr) {
                Throwable throwable;
                Thread currentThread = Thread.currentThread();
                Thread.UncaughtExceptionHandler uncaughtExceptionHandler = currentThread.getUncaughtExceptionHandler();
                // A handler that rethrows the same exception has it passed on as is. Otherwise the
                // handler's failure is wrapped, and the original is attached as suppressed so that
                // both reach the thread handler.
                if (th == handlerWrapperErr) {

                    throwable = th;
                } else {

                    throwable = new RuntimeException("Exception while trying to handle coroutine exception", handlerWrapperErr);
                    ExceptionsKt.addSuppressed(throwable, th);
                }
                uncaughtExceptionHandler.uncaughtException(currentThread, throwable);
            }
        }
        Thread currentThread2 = Thread.currentThread();
        try {
            // Attach the coroutine context for diagnostics
            ExceptionsKt.addSuppressed(th, new CoroutineContextException(coroutineContextNode));
        } catch (Throwable suppressError) {
            // A failure while attaching the context is swallowed, the createFailure result is
            // discarded, and the original exception is still reported below.
            ResultKt.createFailure(suppressError);
        }
        currentThread2.getUncaughtExceptionHandler().uncaughtException(currentThread2, th);

    }
}
