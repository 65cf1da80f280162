/*
 * Builds a request whose JSON holds only the generic parameters, merged under the key "generic"
 * when buildJson runs.
 */
package unnamed;

public class GenericRequest extends JsonBuilderBase {
    public GenericParamsBuilder generic;

    public GenericRequest(GenericParamsBuilder genericParams) {
        this.generic = genericParams;
    }

    @Override
    public void buildJson() {
        mergeFrom("generic", generic);
    }
}
