/*
 * Builds a request body whose only field is a fixed featureId value.
 */
package unnamed;

public class ChequeDepositFeatureRequest extends JsonBuilderBase {

    public ChequeDepositFeatureRequest(AutoValueModel candidateModel) {
    }

    @Override
    public void buildJson() {
        putValue("featureId", "ROL@ChequesElectronicosDepositar");
    }
}
