/*
 * Request body that puts one fixed featureId entry; the constructor argument is ignored.
 */
package unnamed;

public class ChequeFeatureRequest extends JsonBuilderBase {
    private static final String FEATURE_ID = "ROL@ChequesElectronicosEmitir";

    public ChequeFeatureRequest(AutoValueBase2 autoValueBase2) {
    }

    @Override
    public void buildJson() {
        this.putValue("featureId", FEATURE_ID);
    }
}
