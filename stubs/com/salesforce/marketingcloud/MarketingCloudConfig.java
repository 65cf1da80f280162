// Stand-in for the Marketing Cloud push SDK's configuration (the SDK is not served): holds the values the app sets
// and checks that the ones the push module needs are there. Only the members the app calls.
package com.salesforce.marketingcloud;

import android.content.Context;

import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions;
import com.salesforce.marketingcloud.sfmcsdk.modules.Config;

public final class MarketingCloudConfig implements Config {
    public final String applicationId;
    public final String accessToken;
    public final String mid;
    public final String marketingCloudServerUrl;
    public final boolean delayRegistrationUntilContactKeyIsSet;
    public final boolean analyticsEnabled;
    public final NotificationCustomizationOptions notificationCustomizationOptions;
    public final UrlHandler urlHandler;
    public final Context context;

    private MarketingCloudConfig(Builder b, Context context) {
        applicationId = b.applicationId;
        accessToken = b.accessToken;
        mid = b.mid;
        marketingCloudServerUrl = b.marketingCloudServerUrl;
        delayRegistrationUntilContactKeyIsSet = b.delayRegistrationUntilContactKeyIsSet;
        analyticsEnabled = b.analyticsEnabled;
        notificationCustomizationOptions = b.notificationCustomizationOptions;
        urlHandler = b.urlHandler;
        this.context = context;
    }

    @Override
    public int getVersion() {
        return 1;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String applicationId;
        private String accessToken;
        private String mid;
        private String marketingCloudServerUrl;
        private boolean delayRegistrationUntilContactKeyIsSet;
        private boolean analyticsEnabled;
        private NotificationCustomizationOptions notificationCustomizationOptions;
        private UrlHandler urlHandler;

        public Builder setApplicationId(String applicationId) { this.applicationId = applicationId; return this; }
        public Builder setAccessToken(String accessToken) { this.accessToken = accessToken; return this; }
        public Builder setMid(String mid) { this.mid = mid; return this; }
        public Builder setMarketingCloudServerUrl(String url) { this.marketingCloudServerUrl = url; return this; }
        public Builder setDelayRegistrationUntilContactKeyIsSet(boolean delay) { this.delayRegistrationUntilContactKeyIsSet = delay; return this; }
        public Builder setAnalyticsEnabled(boolean enabled) { this.analyticsEnabled = enabled; return this; }
        public Builder setNotificationCustomizationOptions(NotificationCustomizationOptions options) { this.notificationCustomizationOptions = options; return this; }
        public Builder setUrlHandler(UrlHandler handler) { this.urlHandler = handler; return this; }

        /** Fails like the SDK does when a value the push module needs is missing. */
        public MarketingCloudConfig build(Context context) {
            require(applicationId, "applicationId");
            require(accessToken, "accessToken");
            require(marketingCloudServerUrl, "marketingCloudServerUrl");
            if (notificationCustomizationOptions == null) {
                throw new IllegalStateException("notificationCustomizationOptions must be set");
            }
            return new MarketingCloudConfig(this, context.getApplicationContext());
        }

        private static void require(String value, String name) {
            if (value == null || value.trim().isEmpty()) {
                throw new IllegalStateException(name + " must not be empty");
            }
        }
    }
}
