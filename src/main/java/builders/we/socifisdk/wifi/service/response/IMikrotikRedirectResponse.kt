/*
 * Parsed redirect response that carries its extra query parameters as one string.
 */
package builders.we.socifisdk.wifi.service.response

interface IMikrotikRedirectResponse {

    val additionalQueryParameters: String
}
