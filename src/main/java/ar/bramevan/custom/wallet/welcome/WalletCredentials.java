/*
 * Builds credentials from a token JSON object, converting the relative expires_in seconds into an
 * absolute expiry Date; when WrappedException2 is caught, it returns a placeholder with empty
 * tokens, the current date and "{}".
 */
package ar.bramevan.custom.wallet.welcome;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import java.util.Date;

import unnamed.WrappedException2;
import unnamed.JsonObject;

@AutoValue
public abstract class WalletCredentials implements Parcelable {
    public static WalletCredentials fromJson(JsonObject json) {
        try {
            String accessToken = json.getString("access_token");
            String refreshToken = json.getString("refresh_token");
            // A missing expires_in counts as 0, so the expiry equals the creation time.
            int expirationInSeconds = json.optInt("expires_in", 0);
            Date expirationDate = new Date();
            // The 1000L literal makes the multiplication long, so expires_in 3600 adds 3,600,000
            // ms with no int overflow for large values.
            long expirationTime = expirationDate.getTime() + (expirationInSeconds * 1000L);
            expirationDate.setTime(expirationTime);
            String jsonRaw = json.toString();
            return new AutoValue_WalletCredentials(accessToken, refreshToken, expirationDate, jsonRaw);
        } catch (WrappedException2 wrappedException) {
            Date date = new Date();
            return new AutoValue_WalletCredentials("", "", date, "{}");
        }

    }
}
