/*
 * Body of the consent request; buildJson adds no fields.
 */
package unnamed;

public final class ConsentStep extends JsonBuilderBase {

    @Override
    public void buildJson() {

    }


}
