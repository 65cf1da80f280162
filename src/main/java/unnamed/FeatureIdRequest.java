/*
 * Request body builder whose JSON holds only a fixed featureId; its constructor input is ignored.
 */
package unnamed;

public class FeatureIdRequest extends JsonBuilderBase {
	public FeatureIdRequest(AccountProductInput input) {
	}

	@Override
	public void buildJson() {
		String featureId = "ROL@PosicionConsolidada";
		putValue("featureId", featureId);
	}
}
