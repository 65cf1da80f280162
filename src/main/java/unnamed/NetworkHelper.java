/*
 * Builds the HTTP client, turns an ApiRequest into an optionally encrypted BSRequest, and turns a
 * Retrofit response back into a JsonObject. HttpRequestConfig is shared state: its timeout and
 * secure flag shape requests, while parseResponse writes the latest XSRF token and, for login
 * services, the cookies back into it. Exceptions inside parseResponse are caught and recorded
 * under rsParseError in the returned object.
 */
package unnamed;

import android.text.TextUtils;

import com.technisys.bslibrary.R;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import retrofit2.Response;

public class NetworkHelper {
    public static final String COOKIES = "cookies";
    public static final String COOKIES_HEADER = "Set-Cookie";
    public static final String RS_PARSE_ERROR = "rsParseError";
    public static final String STATUS_CODE = "status_code";
    public static final String XSRF_TOKEN = "XSRF-TOKEN";

    /**
     * Each client gets its own dispatcher allowing at most five requests in flight.
     * config.timeout, taken as milliseconds, is used for the connect, read and write timeouts
     * alike; e.g. 30000 gives 30 seconds for each.
     */
    public OkHttpClient buildHttpClient(HttpRequestConfig config) {
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.setMaxRequests(5);
        long timeout = (long) config.timeout;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        return new OkHttpClient.Builder().dispatcher(dispatcher).connectTimeout(timeout, timeUnit).readTimeout((long) config.timeout, timeUnit).writeTimeout((long) config.timeout, timeUnit).build();
    }

    public ValueObject buildRequestMessage(HttpRequestConfig config, ApiRequest requestContext, boolean translateBody) {
        String version = requestContext.version;
        String channel = requestContext.channel;
        // translateBody picks buildString() over the JSON text. A null body or security is replaced
        // by DefaultRequestParams built from the same context.
        String body = translateBody ? (requestContext.body == null ? new DefaultRequestParams(requestContext) : requestContext.body).buildString() : (requestContext.body == null ? new DefaultRequestParams(requestContext) : requestContext.body).toJsonString();
        String security = translateBody ? (requestContext.security == null ? new DefaultRequestParams(requestContext) : requestContext.security).buildString() : (requestContext.security == null ? new DefaultRequestParams(requestContext) : requestContext.security).toJsonString();
        String metaDataString = translateBody ? requestContext.getMetaData().buildString() : requestContext.getMetaData().toJsonString();
        // Each part gets its own CryptoKeys instance, and only bodyKeys is attached to the request
        // below as bsSecureMessage.
        CryptoKeys metaDataKeys = new CryptoKeys(false);
        CryptoKeys bodyKeys = new CryptoKeys(false);
        CryptoKeys securityKeys = new CryptoKeys(false);
        // Encryption runs only when config.secure is set, in the order metadata, security, body.
        // If one step throws, the exception is printed and the later parts keep their plain text.
        try {
            if (config.secure) {
                metaDataString = metaDataKeys.encrypt(metaDataString);
            }
            if (config.secure) {
                security = securityKeys.encrypt(security);
            }
            if (config.secure) {
                body = bodyKeys.encrypt(body);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Fields are checked in the order body, channel, metaData, security, version, and the
        // first null one ends the build with a NullPointerException naming it.
        BSRequest.Builder builder = new BSRequest.Builder();
        if (body != null) {
            builder.body = body;
            if (channel != null) {
                builder.channel = channel;
                if (metaDataString != null) {
                    builder.metaData = metaDataString;
                    if (security != null) {
                        builder.security = security;
                        if (version != null) {
                            builder.version = version;
                            builder.bsSecureMessage = bodyKeys;
                            String concatTwoStrings = CommonHelpers.concatTwoStrings("", builder.metaData == null ? " metaData" : "");
                            if (builder.security == null) {
                                concatTwoStrings = CommonHelpers.concatTwoStrings(concatTwoStrings, " security");
                            }
                            if (builder.version == null) {
                                concatTwoStrings = CommonHelpers.concatTwoStrings(concatTwoStrings, " version");
                            }
                            if (builder.channel == null) {
                                concatTwoStrings = CommonHelpers.concatTwoStrings(concatTwoStrings, " channel");
                            }
                            if (builder.bsSecureMessage == null) {
                                concatTwoStrings = CommonHelpers.concatTwoStrings(concatTwoStrings, " bsSecureMessage");
                            }
                            if (concatTwoStrings.isEmpty()) {
                                return new BSRequest(builder.body, builder.metaData, builder.security, builder.version, builder.channel, builder.bsSecureMessage);
                            }
                            throw new IllegalStateException(CommonHelpers.concatTwoStrings("Missing required properties:", concatTwoStrings));
                        }
                        throw new NullPointerException("Null version");
                    }
                    throw new NullPointerException("Null security");
                }
                throw new NullPointerException("Null metaData");
            }
            throw new NullPointerException("Null channel");
        }
        throw new NullPointerException("Null body");
    }

    /**
     * Reads the status code and takes the XSRF token from any header whose name contains
     * XSRF-TOKEN, with the last matching header winning. config.token is overwritten even when no
     * header matches, with the empty string.
     */
    public JsonObject parseResponse(Response<JsonObject> response, CryptoKeys cryptoKeys, String serviceName, HttpRequestConfig config) {
        String service;
        JsonObject jsonObject = new JsonObject();
        try {
            int statusCode = response.code();
            Iterator<String> it = response.headers().names().iterator();
            String token = "";
            while (it.hasNext()) {
                String name = it.next();
                if (name.contains(XSRF_TOKEN)) {
                    token = response.headers().get(name);
                }
            }
            config.token = token;
            // A status outside 200 to 299 or a null body takes this branch. The error body text,
            // if any, becomes the only rsParseError entry; with no error body the result starts as
            // an empty object.
            if (statusCode < 200 || statusCode >= 300 || response.body() == null) {
                if (response.errorBody() != null) {
                    try {
                        JsonObject errorJson = new JsonObject();
                        errorJson.put(RS_PARSE_ERROR, response.errorBody().string());
                        jsonObject = errorJson;
                    } catch (Exception ignored) {
                    }
                }
                service = serviceName;
            } else {
                service = serviceName;
                jsonObject = response.body();
                // Decryption happens only when keys were passed and config.secure is set. When m
                // is empty or absent, the string resource id for the connection error is stored
                // under rsParseError, not its text.
                if (!(cryptoKeys == null || !config.secure)) {
                    // secure responses carry the encrypted payload in "m"
                    String encrypted = jsonObject.optString("m", "");
                    if (!TextUtils.isEmpty(encrypted)) {
                        jsonObject = new JsonObject(AesCrypto.decrypt(encrypted, cryptoKeys.password, cryptoKeys.salt, cryptoKeys.iv));
                    } else {
                        jsonObject.put(RS_PARSE_ERROR, R.string.connection_error_3);
                    }
                }
            }
            // only login services refresh the stored cookies
            if (Arrays.asList(config.loginServices).contains(service)) {
                Map<String, List<String>> multimap = response.headers().toMultimap();
                List<HttpCookie> parsedCookies = parseCookies(multimap);
                // A login response with no usable Set-Cookie values keeps the previously stored
                // cookies rather than clearing them.
                config.cookies = parsedCookies.isEmpty() ? config.cookies : parsedCookies;
            }
            // These three entries are added on both the success and the error branch, so any
            // result that gets this far carries the token, the current cookies and the status
            // code.
            jsonObject.put(XSRF_TOKEN, token);
            jsonObject.put(COOKIES, config.cookies);
            jsonObject.putInt(STATUS_CODE, statusCode);
        } catch (Exception e) {
            // Any exception above lands here, and its message is stored in whatever object was
            // built so far, which may already hold some entries.
            try {
                jsonObject.put(RS_PARSE_ERROR, e.getMessage());
            } catch (WrappedException2 jsonException) {
                jsonException.printStackTrace();
            }
        }
        return jsonObject;
    }

    public final List<HttpCookie> parseCookies(Map<String, List<String>> headers) {
        List<String> list = headers.get(COOKIES_HEADER);
        ArrayList<HttpCookie> cookies = new ArrayList<>();
        if (list != null) {
            for (String header : list) {
                // Only the first cookie parsed from each header value is kept, and a cookie whose
                // value is deleteMe in any letter case is dropped; e.g. id=deleteMe; Path=/ adds
                // nothing. A malformed header makes HttpCookie.parse throw, which parseResponse
                // catches.
                HttpCookie httpCookie = HttpCookie.parse(header).get(0);
                if (!"deleteMe".equalsIgnoreCase(httpCookie.getValue())) {
                    cookies.add(httpCookie);
                }
            }
        }
        return cookies;
    }
}
