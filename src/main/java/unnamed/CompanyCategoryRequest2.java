/*
 * Request body with a fixed root path whose buildJson adds no fields.
 */
package unnamed;

public class CompanyCategoryRequest2 extends JsonBuilderBase {

    public static final String ROOT_PATH = "companyCategory";

    @Override
    public void buildJson() {

    }

}
