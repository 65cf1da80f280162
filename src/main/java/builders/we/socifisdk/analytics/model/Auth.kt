/*
 * Authentication details for auth and connection events; all fields default empty.
 */
package builders.we.socifisdk.analytics.model

data class Auth(
    var type: String = "",
    var profile: String? = null,
    var custom: ReferenceId? = null
)
