/*
 * Carries the mutable fields shared by analytics requests: event type, hotspot, version,
 * timestamp, publisher, visit and visitor.
 */
package builders.we.socifisdk.analytics.request

import builders.we.socifisdk.analytics.model.Hotspot
import builders.we.socifisdk.analytics.model.Publisher
import builders.we.socifisdk.analytics.model.StringId
import builders.we.socifisdk.analytics.model.Version
import builders.we.socifisdk.analytics.model.Visitor

/**
 * Declared open so subclasses such as the auth request can add their own fields.
 */
open class BaseAnalyticsRequest(var type:String="", var hotspot: Hotspot?=null, var version: Version?=null,
                                var timestamp: String, var publisher: Publisher?=null, var visit: StringId?=null,
                                var visitor: Visitor?=null) {
}
