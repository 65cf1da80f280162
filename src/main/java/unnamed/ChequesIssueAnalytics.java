/*
 * Builds a JSON payload whose only entry is a fixed featureId string, written through putValue.
 */
package unnamed;

public class ChequesIssueAnalytics extends JsonBuilderBase {

    public ChequesIssueAnalytics(AutoValueModel tracker) {
    }

    @Override
    public void buildJson() {
        putValue("featureId", "ROL@ChequesElectronicosEmitir");
    }
}
