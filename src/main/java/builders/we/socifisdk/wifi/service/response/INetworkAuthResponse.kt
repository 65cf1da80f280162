/*
 * Parsed network auth response that says whether authentication succeeded.
 */
package builders.we.socifisdk.wifi.service.response

interface INetworkAuthResponse {

    val isAuthenticated: Boolean
}
