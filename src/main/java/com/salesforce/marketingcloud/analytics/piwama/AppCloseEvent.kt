/*
 * An app-close event with a fixed name, version 0 and endpoint "track_event". It uses the default
 * payload, so only the endpoint and timestamp are sent.
 */
package com.salesforce.marketingcloud.analytics.piwama

import java.util.Date

internal class AppCloseEvent(override val timestamp: Date) : AnalyticsEvent {
    override val version: Int
        get() = 0

    override val eventName: String
        get() = "app_close"

    override val endpoint: String
        get() = "track_event"
}
