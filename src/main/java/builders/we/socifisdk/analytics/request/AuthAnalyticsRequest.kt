/*
 * Extends the base analytics request with an optional auth payload and passes every shared field
 * unchanged to the parent constructor.
 */
package builders.we.socifisdk.analytics.request

import builders.we.socifisdk.analytics.model.Auth
import builders.we.socifisdk.analytics.model.Hotspot
import builders.we.socifisdk.analytics.model.Publisher
import builders.we.socifisdk.analytics.model.StringId
import builders.we.socifisdk.analytics.model.Version
import builders.we.socifisdk.analytics.model.Visitor

/**
 * Only timestamp has no default, so callers must always supply it; every other argument may be
 * omitted.
 */
class AuthAnalyticsRequest(type:String="", hotspot: Hotspot?=null, version: Version?=null, timestamp: String,
                           publisher: Publisher?=null, visit: StringId?=null, visitor: Visitor?=null,
                           var auth:Auth?=null):BaseAnalyticsRequest(type, hotspot, version, timestamp, publisher, visit, visitor) {
}
