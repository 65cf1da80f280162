/*
 * Describes a visitor by id, optional session, language, optional device and mac.
 */
package builders.we.socifisdk.analytics.model

data class Visitor(var id:String="", var session: StringId?=null, var language: String="", var device: Device?=null,
                   var mac: String?=null) {
}
