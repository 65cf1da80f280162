/*
 * Holds a wallet access token with its refresh token, type and expiry. create turns an expiry
 * given in seconds into an absolute date string with DateUtils.formatServiceDate, so expiresIn on
 * a stored token is a formatted date rather than a duration, and getExpiryDate parses it back.
 * fromJson and updateFromJson read a walletToken object from a response, while fromToken and
 * toToken convert to and from Token.
 */
package ar.bramevan.communication.services.common.values;

import android.os.Parcelable;
import android.text.TextUtils;

import ar.bramevan.virtualWallet.common.Token;

import com.google.auto.value.AutoValue;

import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.DateUtils;
import unnamed.JsonObject;

@AutoValue
public abstract class WalletToken implements Parcelable {
    /**
     * For example, expiresIn "300" gives now plus 300000 ms. The multiplication is done in long,
     * so large second counts cannot overflow. An empty or null value gives the current moment, and
     * a non-numeric value throws NumberFormatException.
     */
    public static WalletToken create(String refreshToken, String accessToken, String expiresIn, String tokenType) {
        Date expiryDate = new Date();
        if (!TextUtils.isEmpty(expiresIn)) {
            Date now = new Date();
            expiryDate = new Date(now.getTime() + Integer.parseInt(expiresIn) * 1000L);
        }

        expiresIn = DateUtils.formatServiceDate(expiryDate);
        return new AutoValue_WalletToken(refreshToken, accessToken, expiresIn, tokenType);
    }

    public static WalletToken fromJson(JsonObject response) {
        if (response == null) {
            return null;
        }

        // A null response, or one without a walletToken object, gives null. Missing keys default
        // to empty strings, and a missing type defaults to Bearer.
        JsonObject tokenJson = response.optObject("walletToken");
        if (tokenJson != null) {
            return create(
                tokenJson.optString(REFRESH_TOKEN, ""),
                tokenJson.optString(ACCESS_TOKEN, ""),
                tokenJson.optString(EXPIRES_IN, ""),
                tokenJson.optString(TOKEN_TYPE, BEARER_TYPE)
            );
        }

        return null;
    }

    @Nullable
    public static WalletToken updateFromJson(@NotNull WalletToken walletToken, @NotNull JsonObject response) {
        // Unlike fromJson, missing refresh or access tokens keep the old token's values instead of
        // becoming empty, while a missing type still resets to Bearer.
        JsonObject tokenJson = response.optObject("walletToken");

        if (tokenJson != null) {
            $AutoValue_WalletToken token = ($AutoValue_WalletToken) walletToken;
            String refreshToken = tokenJson.optString(REFRESH_TOKEN, token.refreshToken);
            String accessToken = tokenJson.optString(ACCESS_TOKEN, token.accessToken);
            String expiresIn = tokenJson.optString(EXPIRES_IN, null);
            String tokenType = tokenJson.optString(TOKEN_TYPE, BEARER_TYPE);
            // An absent expiry keeps the old token's, already formatted; a new one is formatted by create.
            return expiresIn == null
                ? new AutoValue_WalletToken(refreshToken, accessToken, token.expiresIn, tokenType)
                : create(refreshToken, accessToken, expiresIn, tokenType);
        }

        return null;
    }

    public static WalletToken fromToken(Token token) {
        // Token's dueDate goes into expiresIn unchanged, so it must already be in the service date
        // format that getExpiryDate parses.
        return new AutoValue_WalletToken(token.refreshToken, token.accessToken, token.dueDate, token.tokenType);
    }

    public Date getExpiryDate() {
        $AutoValue_WalletToken token = ($AutoValue_WalletToken) this;
        // An empty expiry yields the current time rather than null.
        if (!TextUtils.isEmpty(token.expiresIn)) {
            return DateUtils.parseServiceDate(token.expiresIn);
        } else {
            return new Date();
        }
    }

    public Token toToken() {
        $AutoValue_WalletToken token = ($AutoValue_WalletToken) this;
        // The fifth argument is the expiry re-parsed and re-formatted, or the current time
        // formatted when expiresIn is empty.
        return new Token(token.accessToken, token.refreshToken, token.expiresIn, token.tokenType,
            DateUtils.formatServiceDate(this.getExpiryDate()));
    }

    // Readers of the token's values; the values live in the generated subclass.

    public String accessToken() {
        return (($AutoValue_WalletToken) this).accessToken;
    }

    public String refreshToken() {
        return (($AutoValue_WalletToken) this).refreshToken;
    }

    public String expiresIn() {
        return (($AutoValue_WalletToken) this).expiresIn;
    }

    public String tokenType() {
        return (($AutoValue_WalletToken) this).tokenType;
    }

    public String getAccessToken() {
        return accessToken();
    }

    public String getRefreshToken() {
        return refreshToken();
    }

    public String getTokenType() {
        return tokenType();
    }

    /**
     * These are the JSON keys read by fromJson and updateFromJson, and BEARER_TYPE is their
     * default token type.
     */
    public static final String REFRESH_TOKEN = "refreshToken";
    public static final String ACCESS_TOKEN = "accessToken";
    public static final String EXPIRES_IN = "expiresIn";
    public static final String TOKEN_TYPE = "tokenType";

    public static final String BEARER_TYPE = "Bearer";

}
