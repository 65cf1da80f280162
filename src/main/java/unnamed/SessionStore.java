package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

/**
 * The OAuth token pair of each client application (appId), kept in private preferences: access
 * token, refresh token and expiry instant. Written at login and on every refresh, removed at
 * logout and when a refresh fails.
 */
public class SessionStore {
    public static final String PREFS_NAME = "bs_session";
    public static final String ACCESS_TOKEN = ".access_token";
    public static final String REFRESH_TOKEN = ".refresh_token";
    public static final String EXPIRE_DATE = ".expire_date";

    public final SharedPreferences preferences;

    public SessionStore(Context context) {
        this.preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void saveSession(String appId, AuthToken authToken) {
        AccessToken token = (AccessToken) authToken;
        this.preferences.edit()
                .putString(appId + ACCESS_TOKEN, token.accessToken)
                .putString(appId + REFRESH_TOKEN, token.refreshToken)
                .putLong(appId + EXPIRE_DATE, token.expireDate.getTime())
                .apply();
    }

    /** The stored token of appId, or null when there is none. */
    public AuthToken getSession(String appId) {
        String accessToken = this.preferences.getString(appId + ACCESS_TOKEN, null);
        if (accessToken == null) {
            return null;
        }
        String refreshToken = this.preferences.getString(appId + REFRESH_TOKEN, "");
        long expireDate = this.preferences.getLong(appId + EXPIRE_DATE, 0L);
        return new AccessToken(accessToken, refreshToken, new Date(expireDate));
    }

    public void removeSession(String appId) {
        this.preferences.edit()
                .remove(appId + ACCESS_TOKEN)
                .remove(appId + REFRESH_TOKEN)
                .remove(appId + EXPIRE_DATE)
                .apply();
    }

    public void saveToken(String appId, AuthToken authToken) {
        saveSession(appId, authToken);
    }

    public void removeToken(String appId) {
        removeSession(appId);
    }
}
