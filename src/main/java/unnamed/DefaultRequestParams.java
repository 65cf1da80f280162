package unnamed;

/**
 * The part sent in place of a body, metadata or security part that a request does not supply: an
 * empty object, which becomes "{}" as JSON text and "" as attributed text.
 */
public class DefaultRequestParams extends JsonBuilderBase {
    public final ApiRequest request;

    public DefaultRequestParams(ApiRequest request) {
        this.request = request;
    }

    @Override
    public void buildJson() {
    }
}
