/*
 * Describes one HTTP endpoint: its URL, how to convert its body, and the response class.
 */
package builders.we.socifisdk.wifi.config.service

interface IEndpointConfig<T> {

    enum class ResponseConverter{
        None,
        Json,
        Html
    }

    val url: String

    val converter: ResponseConverter

    val responseType: Class<out T>
}
