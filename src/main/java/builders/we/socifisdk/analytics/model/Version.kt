/*
 * Holds an app label string that defaults to "CON" when omitted.
 */
package builders.we.socifisdk.analytics.model

data class Version(var app:String="CON") {
}
