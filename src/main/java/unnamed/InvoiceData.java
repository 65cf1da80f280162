/*
 * Request section under the invoice root path whose buildJson writes no values.
 */
package unnamed;

public class InvoiceData extends BaseRequest{

    public static final String ROOT_PATH = "invoice";

    @Override
    public void buildJson()
    {

    }


}
