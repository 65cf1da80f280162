/*
 * Parsed auth response that says whether the user was authorized.
 */
package builders.we.socifisdk.wifi.service.response

interface IAuthResponse {

    val isUserAuthorized: Boolean
}
