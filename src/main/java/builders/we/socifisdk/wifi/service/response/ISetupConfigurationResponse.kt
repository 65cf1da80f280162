/*
 * Setup response whose cookie list is mutable and may be null.
 */
package builders.we.socifisdk.wifi.service.response

interface ISetupConfigurationResponse {

    var cookies: List<String>?
}
