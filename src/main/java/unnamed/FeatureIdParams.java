/*
 * Request parameters holding only a featureId, put in the constructor; buildJson adds nothing.
 */
package unnamed;

public class FeatureIdParams extends JsonBuilderBase {

    public FeatureIdParams(String featureId) {
        putValue("featureId", featureId);
    }

    @Override
    public void buildJson() {
    }
}
