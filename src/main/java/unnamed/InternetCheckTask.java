/*
 * Checks connectivity off the main thread by opening an HTTPS connection to a fixed host and
 * counting only an HTTP 200 as online. onPostExecute then passes the result to the optional
 * listener on the main thread. The "timeout_services" config value is read in seconds and used for
 * both the connect and read timeouts.
 */
package unnamed;

import android.os.AsyncTask;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;

/**
 * Checks Internet connection.
 */
public class InternetCheckTask extends AsyncTask<String, Void, Boolean> {

    public long timeoutSeconds;
    public int timeoutMillis;
    public BooleanCallback listener;

    public InternetCheckTask(BooleanCallback listener) {
        timeoutSeconds = ConfigManager2.getInstance().getLongValue("timeout_services");
        // Seconds become milliseconds, e.g. 30 gives 30000; the int cast overflows above about
        // 2147483 seconds.
        timeoutMillis = (int) (timeoutSeconds * 1000L);

        this.listener = listener;
    }

    public InternetCheckTask() {
        timeoutSeconds = ConfigManager2.getInstance().getLongValue("timeout_services");
        timeoutMillis = (int) (timeoutSeconds * 1000L);

        this.listener = null;
    }

    public Boolean checkConnection(){
        HttpURLConnection urlc = null;
        try {
            URLConnection connection = new URL("https://www.google.com").openConnection();
            DynatraceInstrumentation.trace(connection);
            urlc = (HttpURLConnection) connection;
            urlc.setRequestProperty("User-Agent", "Test");
            urlc.setRequestProperty("Connection", "close");
            urlc.setConnectTimeout(timeoutMillis);
            urlc.setReadTimeout(timeoutMillis);
            urlc.connect();
            // Any status other than 200 counts as offline.
            return (DynatraceInstrumentation.getTracedResponseCode(urlc) == 200);
        } catch (SocketTimeoutException e) {
            System.out.println("Error checking internet connection");
            return false;
        } catch (IOException e) {
            return false;
        } catch (Exception e) {
            // Any exception other than an IOException reports the connection as available.
            return true;
        } finally {
            // urlc stays null if opening or the cast failed, so disconnect runs only for a
            // connection that exists.
            if (urlc != null) {
                urlc.disconnect();
            }
        }
    }


    @Override
    public Boolean doInBackground(String[] objects) {
        return checkConnection();
    }

    @Override
    public void onPostExecute(Boolean result) {
        // The no-argument constructor leaves listener null, so the result is then only the value
        // that doInBackground returns.
        if (listener != null) {
            listener.onResult(result);
        }
        super.onPostExecute(result);
    }
}
