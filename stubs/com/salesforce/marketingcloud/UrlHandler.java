// Stand-in for the Marketing Cloud push SDK's URL handler callback (the SDK is not served).
package com.salesforce.marketingcloud;

import android.app.PendingIntent;
import android.content.Context;

public interface UrlHandler {
    PendingIntent handleUrl(Context context, String url, String urlSource);
}
