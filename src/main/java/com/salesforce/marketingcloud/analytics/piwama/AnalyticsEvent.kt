/*
 * Sets the contract for analytics events: name, version, timestamp and endpoint, plus a field
 * validator and default JSON serialization. toPayload creates an empty JsonObject and lets
 * fillPayload add the endpoint and the formatted timestamp. An implementation can override either
 * method to change the payload.
 */
package com.salesforce.marketingcloud.analytics.piwama

import com.google.gson.JsonObject
import com.salesforce.marketingcloud.internal.toTimestampString
import java.util.Date

internal interface AnalyticsEvent {
    val eventName: String
    val version: Int
    val timestamp: Date
    val endpoint: String

    /**
     * Throws IllegalArgumentException if a required value is empty, or if any value is longer than
     * 1024 characters, so 1025 characters fail even for an optional field. It returns the receiver
     * so it can be used in property initializers.
     */
    fun String.checkField(fieldName: String, required: Boolean): String {
        require(!(required && isEmpty())) {
            "$fieldName value is invalid: $this, cannot be empty"
        }
        require(length <= 1024) {
            "$fieldName value is invalid, field length must not be greater than ${EventLimits.MAX_LENGTH} characters"
        }
        return this
    }

    fun fillPayload(payload: JsonObject) {
        payload.addProperty("api_endpoint", endpoint)
        payload.addProperty("timestamp", timestamp.toTimestampString())
    }

    /** Converts the event instance to the JSON format expected by the endpoint.  */
    fun toPayload(): JsonObject = JsonObject().apply { fillPayload(this) }
}
