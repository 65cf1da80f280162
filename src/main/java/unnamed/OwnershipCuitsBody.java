/*
 * Request body type for the ownershipCuits path, holding a list of CustomerIdentification values
 * and a single one.
 */
package unnamed;

import java.util.ArrayList;

public class OwnershipCuitsBody extends JsonBuilderBase {
    public static final String ROOT_PATH = "ownershipCuits";

    public ArrayList<CustomerIdentification> customerIdentifications;
    public CustomerIdentification customerIdentification;


    @Override
    public void buildJson() {
    }
}
