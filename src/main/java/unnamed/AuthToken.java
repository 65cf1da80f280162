/*
 * Builds a token from a JSON object that holds a refresh token, an access token and a lifetime in
 * seconds, and turns the lifetime into an absolute expiry Date.
 */
package unnamed;

import android.text.TextUtils;

import com.google.auto.value.AutoValue;

import java.util.Date;

@AutoValue
public abstract class AuthToken {

    public static final String REFRESH_TOKEN = "refresh_token";
    public static final String ACCESS_TOKEN = "access_token";
    public static final String EXPIRES_IN = "expires_in";

    public static AuthToken fromJson(JsonObject json) {
        String refreshToken = json.getString("refresh_token", "");
        String accessToken = json.getString("access_token", "");
        String expiresInStr = json.getString("expires_in", "");
        // If expires_in is missing or empty, the expiry stays at the current time, so the token
        // counts as already due.
        Date expiresDate = new Date();
        if (!TextUtils.isEmpty(expiresInStr)) {
            // expires_in is in seconds and is multiplied as a long. For example, "3600" sets
            // expiry one hour ahead.
            expiresDate = new Date(new Date().getTime() + Integer.parseInt(expiresInStr) * 1000L);
        }
        return new AccessToken(accessToken, refreshToken, expiresDate);
    }
}
