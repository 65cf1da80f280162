/*
 * NetworkRequest preset to RequestMethod.POST, with the request body passed as content.
 */
package unnamed;

public class PostRequest extends NetworkRequest {

    /**
     * Constructor for a POST request.
     */
    public PostRequest(String path, String host, QueryParams queryParams, String content) {
        super(path, host, queryParams, RequestMethod.POST, content);
    }
}
