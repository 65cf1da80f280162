/*
 * Orders consumption entries by their historical sum, largest first.
 */
package unnamed;

import ar.bramevan.custom.globalPosition.ConsumptionsHistoryActivity;

import java.util.Comparator;

public class ConsumptionSumComparator implements Comparator {
    public ConsumptionSumComparator(ConsumptionsHistoryActivity activity) {
    }
    @Override
    public int compare(Object o1, Object o2) {

        JsonObject s1 = (JsonObject) o1;
        JsonObject s2 = (JsonObject) o2;
        String price1 = "";
        String price2 = "";
        try {
            // An entry without a sum (its category failed to build) counts as 0.
            price1 = s1.getString("sumaHistorico", "0");
            price2 = s2.getString("sumaHistorico", "0");
        } catch (JsonException e) {
            e.printStackTrace();
        }

        // Negating the ascending comparison puts larger sums first: comparing 250.5 with 100 gives
        // -1, so 250.5 sorts ahead.
        return -Double.valueOf(price1).compareTo(Double.valueOf(price2));
    }
}
