/*
 * A page-view event sent to "track_view". Its property initializers validate the required url and
 * the optional title, item and search terms, so bad input throws before the object is created.
 * toPayload is overridden to add the non-empty optional fields after the endpoint and timestamp.
 */
package com.salesforce.marketingcloud.analytics.piwama

import android.text.TextUtils
import com.google.gson.JsonObject
import com.salesforce.marketingcloud.internal.toTimestampString
import java.util.Date

internal class ViewEvent @Throws(IllegalArgumentException::class) constructor(
    url: String,
    title: String?,
    item: String?,
    searchTerms: String?,
    override val timestamp: Date,
) : AnalyticsEvent {

    override val version: Int
        get() = 8888

    override val endpoint: String
        get() = "track_view"

    override val eventName: String
        get() = ""

    val url = url.checkField("url", true)

    /**
     * A null value stays null and skips validation. An empty string passes because the field is
     * not required.
     */
    val title = title?.let { it.checkField("title", false) }

    val item = item?.let { it.checkField("item", false) }

    val searchTerms = searchTerms?.let { it.checkField("search", false) }

    /**
     * Overrides toPayload rather than fillPayload, so it writes the endpoint and timestamp itself.
     */
    override fun toPayload() =
        JsonObject().apply {
            addProperty("api_endpoint", endpoint)
            addProperty("timestamp", timestamp.toTimestampString())
            addProperty("url", url)
            // TextUtils.isEmpty is true for null and for "", so both leave the key out.
            if (!TextUtils.isEmpty(title)) addProperty("title", title)
            if (!TextUtils.isEmpty(item)) addProperty("item", item)
            if (!TextUtils.isEmpty(searchTerms)) addProperty("search", searchTerms)
        }
}
