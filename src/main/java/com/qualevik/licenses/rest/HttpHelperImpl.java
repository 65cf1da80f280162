/*
 * Performs a single JSON GET request off the main thread and delivers the body to an
 * HttpResponseListener. restCallGET starts a RestCallGetTask, whose doInBackground opens and
 * configures the connection, reads the body on a worker thread and returns it. onPostExecute then
 * runs on the main thread and either forwards a non-empty body to onResponse or calls onFailure.
 * An AsyncTask instance can be executed only once, so each call builds a new task with its own url
 * and listener.
 */
package com.qualevik.licenses.rest;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import unnamed.DynatraceInstrumentation;

public class HttpHelperImpl implements HttpHelper {

    public static final String CONTENT_TYPE_HEADER = "Content-Type";
    public static final String CONTENT_TYPE = "application/json";
    /**
     * Both timeouts are in milliseconds, so connecting and each read wait up to 20 seconds.
     */
    public static final int CONNECTION_TIMEOUT = 20000;
    public static final int READ_TIMEOUT = 20000;
    public static final String GET_METHOD = "GET";


    public static class RestCallGetTask extends AsyncTask<Void, Void, String> {

        public final String url;
        public final HttpResponseListener listener;

        public RestCallGetTask(String url, HttpResponseListener listener) {
            this.url = url;
            this.listener = listener;
        }

        /**
         * connect() is called here, so the request has already been sent when this returns;
         * setDoOutput(false) keeps it a GET without a request body.
         */
        private HttpURLConnection createConnection(String url) throws IOException {
            URL urlConnection = new URL(url);
            URLConnection connection = urlConnection.openConnection();
            DynatraceInstrumentation.instrumentConnection(connection);
            HttpURLConnection urlResponse = (HttpURLConnection) connection;
            urlResponse.setDoOutput(false);
            urlResponse.setRequestMethod(GET_METHOD);
            urlResponse.setUseCaches(false);
            urlResponse.setConnectTimeout(CONNECTION_TIMEOUT);
            urlResponse.setReadTimeout(READ_TIMEOUT);

            urlResponse.setRequestProperty(CONTENT_TYPE_HEADER, CONTENT_TYPE);
            urlResponse.connect();
            return urlResponse;
        }

        /**
         * Lines are joined without separators, so a two-line body "a" then "b" comes back as "ab".
         */
        private String readStream(InputStream inputStream) throws IOException {
            StringBuilder result = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));

            String inputLine;
            while ((inputLine = reader.readLine()) != null) {
                result.append(inputLine);
            }
            reader.close();
            return result.toString();
        }

        @Override
        public String doInBackground(Void... objects) {
            InputStream callResponse;
            String result = null;
            HttpURLConnection urlResponse = null;
            try {

                urlResponse = createConnection(url);

                int responseCode = DynatraceInstrumentation.getResponseCode(urlResponse);
                // 200 and 201 read the normal input stream; 503 reports failure and leaves result
                // null; any other code reads the error stream and returns that body, which
                // onPostExecute then passes to onResponse like a normal body.
                if (responseCode != HttpURLConnection.HTTP_CREATED
                        && responseCode != HttpURLConnection.HTTP_OK) {

                    if (responseCode == HttpURLConnection.HTTP_UNAVAILABLE) {
                        listener.onFailure();
                    } else {
                        callResponse = urlResponse.getErrorStream();
                        result = readStream(callResponse);
                    }
                } else {
                    callResponse = DynatraceInstrumentation.getInputStream(urlResponse);
                    result = readStream(callResponse);
                }
            } catch (IOException e) {
                listener.onFailure();
            }
            finally {
                // Disconnecting in finally releases the connection after a success, after a
                // handled status code and after an IOException.
                if (urlResponse != null) {
                    urlResponse.disconnect();
                }
            }
            return result;
        }

        @Override
        public void onPostExecute(String callResultString) {
            // Only a non-empty body reaches onResponse; null and empty results are reported as
            // failures.
            if (callResultString == null || callResultString.isEmpty()) {
                listener.onFailure();
            }
            else {
                listener.onResponse(callResultString);
            }
        }
    }

    @Override
    public void restCallGET(String url, HttpResponseListener listener) {
        new RestCallGetTask(url, listener).execute();
    }
}
