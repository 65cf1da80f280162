/*
 * Supplies a JSON request body that holds one automatic cashier id, written by buildJson under the
 * dotted path constant through putValue.
 */
package unnamed;

public class AutomaticCashierBody extends JsonBuilderBase {

    public static final String AUTOMATIC_CASHIER__ID_PATH = "automaticCashier.automaticCashierId";

    public String automaticCashierId;

    public AutomaticCashierBody(String automaticCashierId) {
        this.automaticCashierId = automaticCashierId;
    }

    @Override
    public void buildJson() {
        putValue(AUTOMATIC_CASHIER__ID_PATH, automaticCashierId);
    }
}
