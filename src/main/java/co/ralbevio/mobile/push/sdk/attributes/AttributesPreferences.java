/*
 * Builds the two attribute endpoint URLs from the configured base URL, the API version 3.0, the
 * stored app key and the stored channel or user id. Each call reads these ids from the
 * registration preferences at that moment, so the URL follows the current registration.
 */
package co.ralbevio.mobile.push.sdk.attributes;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.MceServerUrl;
import co.ralbevio.mobile.push.sdk.registration.RegistrationPreferences;

/**
 * Server addresses of the attribute calls: the channel's attributes and the user's attributes.
 */
public class AttributesPreferences {

    public static class AttributesUrl extends MceServerUrl {
        public static final String ATTRIBUTES_PART = "attributes";

        public final String getChannelAttributesUrl(Context context) {
            // The path segments are 3.0, apps, the app key, channels, the channel id and
            // attributes, in that order.
            return buildURL(getBaseUrl(), "3.0", "apps", RegistrationPreferences.getAppKey(context),
                    "channels", RegistrationPreferences.getChannelId(context), ATTRIBUTES_PART);
        }

        public final String getUserAttributesUrl(Context context) {
            // Same layout as the channel URL, with users and the user id in place of channels and
            // the channel id.
            return buildURL(getBaseUrl(), "3.0", "apps", RegistrationPreferences.getAppKey(context),
                    "users", RegistrationPreferences.getUserId(context), ATTRIBUTES_PART);
        }
    }

    /**
     * Single shared instance that callers use to build the URLs.
     */
    public static final AttributesUrl URL = new AttributesUrl();
}
