/*
 * Keeps one process-wide session object that holds token strings and a java.net cookie store. The
 * first getInstance call builds it and clears every WebView cookie. Later calls return that same
 * object whatever Context they pass.
 */
package unnamed;

import android.content.Context;
import android.webkit.CookieSyncManager;

import java.net.CookieManager;
import java.net.HttpCookie;
import java.util.List;

public class SessionManager2 {

    public static SessionManager2 instance;

    public String xsrf_token;
    public String oauthToken;
    public String lastServerTime;

    public CookieManager msCookieManager = new CookieManager();


    public SessionManager2(Context context) {
        CookieSyncManager.createInstance(context);
        android.webkit.CookieManager.getInstance().removeAllCookie();
    }

    public static SessionManager2 getInstance(Context context) {
        if (instance == null) {
            instance = new SessionManager2(context);
        }

        return instance;
    }

    public void resetCookieManager() {
        // Replaces the whole store, which drops every cookie added so far.
        msCookieManager = new CookieManager();
    }

    public void addCookies(List<HttpCookie> cookies) {

        for (HttpCookie cookie: cookies) {
            // Passing a null URI adds the cookie to the store without tying it to any particular
            // address.
            msCookieManager.getCookieStore().add(null, cookie);
        }

    }
}
