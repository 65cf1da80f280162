/*
 * AsyncTimeout for one socket. timedOut closes the socket, which makes threads blocked on its
 * streams fail. newTimeoutException reports the timeout as a SocketTimeoutException that chains
 * any given cause.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class SocketAsyncTimeout extends AsyncTimeout {
    public final Socket socket;

    public SocketAsyncTimeout(@NotNull Socket socket) {
        Intrinsics.checkNotNullParameter(socket, "socket");
        this.socket = socket;
    }

    @NotNull
    @Override
    public IOException newTimeoutException(@Nullable IOException cause) {
        // A SocketTimeoutException is also an IOException, so it satisfies the declared return
        // type while letting callers catch socket timeouts specifically.
        SocketTimeoutException exception = new SocketTimeoutException("timeout");
        if (cause != null) {
            exception.initCause(cause);
        }
        return exception;
    }

    @Override
    public void timedOut() {
        // A failure to close is only logged at WARNING. An AssertionError is logged the same way
        // only when Okio.isAssertionFromSocket accepts it; any other AssertionError is rethrown.
        try {
            socket.close();
        } catch (Exception e) {
            String message = CommonHelpers
                    .newBuilderWithString("Failed to close timed out socket ")
                    .append(socket)
                    .toString();
            Okio.logger.log(Level.WARNING, message, (Throwable) e);
        } catch (AssertionError e) {
            if (!Okio.isAssertionFromSocket(e)) {
                throw e;
            }
            String message = CommonHelpers
                    .newBuilderWithString("Failed to close timed out socket ")
                    .append(socket)
                    .toString();
            Okio.logger.log(Level.WARNING, message, (Throwable) e);
        }
    }
}
