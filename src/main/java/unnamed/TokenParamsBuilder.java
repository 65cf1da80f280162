/*
 * Writes an access token's refresh token, access token and expiry into JSON fields; source must be
 * an AccessToken, or each cast throws ClassCastException.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TokenParamsBuilder extends JsonBuilderBase{

    public final AuthToken source;

    public TokenParamsBuilder(AuthToken source) {
        this.source = source;
    }

    @Override
    public void buildJson() {
        putValue("refresh_token", ((AccessToken)source).refreshToken);
        putValue("access_token", ((AccessToken)source).accessToken);
        Date expirationDate = ((AccessToken) source).expireDate;
        // The expiry is formatted in Buenos Aires time as 17 digits from year down to
        // milliseconds, followed by a numeric offset such as -0300.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSSZ", Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone("America/Argentina/Buenos_Aires"));
        putValue("expires_in", sdf.format(expirationDate));
    }
}
