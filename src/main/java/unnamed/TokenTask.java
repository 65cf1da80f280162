package unnamed;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Reads the soft-token server's clock. FetchTask is started with the server URL and the bank
 * code; the server answers its current time in milliseconds, which goes to deltaCallback as the
 * difference to the device clock in seconds (as the token screen's countdown reads it) and as the
 * token data.
 */
public final class TokenTask {
    public static final TokenTask INSTANCE = new TokenTask();

    /** The callback of the latest fetch; each fetch replaces it. */
    public TokenDataCallback deltaCallback;

    private TokenTask() {
    }

    public final class FetchTask extends AsyncTask<String, Void, String> {

        public FetchTask(Object unused) {
        }

        @Override
        protected String doInBackground(String... params) {
            HttpURLConnection connection = null;
            try {
                URL url = new URL(params[0] + "?bankCode=" + URLEncoder.encode(params[1], "UTF-8"));
                connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(30000);
                connection.setReadTimeout(30000);
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                StringBuilder body = new StringBuilder();
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        body.append(line);
                    }
                }
                return body.toString().trim();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        @Override
        protected void onPostExecute(String serverTime) {
            TokenDataCallback callback = deltaCallback;
            if (callback == null) {
                return;
            }
            try {
                if (serverTime != null) {
                    callback.setTimestampDeltaValue((Long.parseLong(serverTime) - System.currentTimeMillis()) / 1000);
                }
            } catch (NumberFormatException e) {
                serverTime = null;
            }
            callback.setData(serverTime);
        }
    }
}
