/*
 * Request fixed to HTTP PUT; its other arguments pass to AbstractRequest unchanged.
 */
package unnamed;

public class PutRequest extends AbstractRequest {
    public PutRequest(String host, String url, RequestFactory requestFactory, String version) {
        super(host, url, requestFactory, HttpMethod.PUT, version);
    }
}
