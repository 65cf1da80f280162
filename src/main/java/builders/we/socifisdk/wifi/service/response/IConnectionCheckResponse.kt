/*
 * Parsed connection check response that says whether the client is connected.
 */
package builders.we.socifisdk.wifi.service.response

interface IConnectionCheckResponse {

    val isConnected: Boolean
}
