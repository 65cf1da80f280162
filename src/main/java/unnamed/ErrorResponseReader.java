/*
 * Wraps an HttpURLConnection so a failed response becomes a readable message built from the URL,
 * the status code and the error body, and so closing the wrapper disconnects the connection.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public class ErrorResponseReader implements Closeable {
    @NonNull
    public final HttpURLConnection connection;

    public ErrorResponseReader(@NonNull HttpURLConnection httpURLConnection) {
        connection = httpURLConnection;
    }

    // Returns null for a 2xx response, otherwise a description including the error body
    @Nullable
    public String getErrorMessage() {
        boolean isSuccess;
        try {
            // Integer division maps 200 to 299 onto 2, so 204 counts as success while 404 or 500
            // do not; an IOException while reading the code also counts as failure.
            isSuccess = ClickTracker.getTracedResponseCode(connection) / 100 == 2;
        } catch (IOException e) {
            isSuccess = false;
        }
        try {
            // The status code is read again here; if that read or the body read throws, the
            // exception is logged once and its message is returned instead.
            return isSuccess ? null : "Unable to fetch " + connection.getURL() + ". Failed with "
                    + ClickTracker.getTracedResponseCode(connection) + "\n" + readErrorStream(connection);
        } catch (IOException e) {
            Logger8.logOnceWithError("get error failed ", e);
            return e.getMessage();
        }
    }

    /**
     * Returns "" when there is no error stream. Each line gets a trailing newline, so body lines a
     * and b come back as a, newline, b, newline; errors while closing the reader are ignored.
     */
    public final String readErrorStream(HttpURLConnection connection) throws IOException {
        InputStream errorStream = connection.getErrorStream();
        if (errorStream == null) {
            return "";
        }
        BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream));
        StringBuilder stringBuilder = new StringBuilder();
        try {
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                stringBuilder.append(line).append('\n');
            }
        } finally {
            try {
                reader.close();
            } catch (Exception e) {
            }
        }
        return stringBuilder.toString();
    }

    @Override
    public void close() {
        // Closing disconnects the connection, so read the message before calling this.
        connection.disconnect();
    }
}
