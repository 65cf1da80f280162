/*
 * Holds settings for HTTP calls to one service URL: the timeout, request and response encodings, a
 * secure flag, login service names and a checkme value, plus a mutable app version, token and
 * cookie list.
 */
package unnamed;

import android.text.TextUtils;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;

public final class HttpRequestConfig {
    public final String bsUrl;
    public String appVersion;
    public List<HttpCookie> cookies = new ArrayList();
    public final String checkme;
    public final boolean decryptResponse;
    public final String[] loginServices;
    public final boolean secure;
    public final String requestEncoding;
    public final String responseEncoding;
    public final int timeout;
    public String token = "";

    public HttpRequestConfig(int timeout, String url, String requestEncoding, String responseEncoding, boolean isSecure, String checkme, String[] loginServices) {
        this.timeout = timeout;
        this.bsUrl = url;
        this.responseEncoding = responseEncoding;
        this.requestEncoding = requestEncoding;
        this.secure = isSecure;
        this.checkme = checkme;
        this.loginServices = loginServices;
        // Decryption of the response has no parameter of its own and is turned on exactly when the
        // connection is marked secure.
        this.decryptResponse = isSecure;
    }

    /**
     * Joins the cookies with ';' using each HttpCookie's toString. An empty list yields an empty
     * string.
     */
    public String joinCookies() { return TextUtils.join(";", this.cookies); }
}
