/*
 * Opens a connection to the given URL, runs the NetUtils check on it, and sends it as a GET. The
 * live connection is returned wrapped in an ErrorResponseReader, and IOExceptions from opening or
 * connecting reach the caller.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class HttpFetcher implements UrlFetcher {

    @NonNull
    @Override
    public ErrorResponseReader fetch(@NonNull String url) throws IOException {
        URLConnection urlConnection = new URL(url).openConnection();
        NetUtils.checkConnection(urlConnection);
        HttpURLConnection connection = (HttpURLConnection) urlConnection;
        connection.setRequestMethod("GET");
        connection.connect();

        return new ErrorResponseReader(connection);
    }
}
