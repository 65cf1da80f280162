package com.salesforce.marketingcloud.internal

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The date as an ISO 8601 UTC timestamp with milliseconds, e.g. 2020-01-31T09:15:00.250Z. */
fun Date.toTimestampString(): String =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }.format(this)
