/*
 * When buildJson runs, adds prospectId under prospect.prospectId, skipping it when it is null or
 * empty.
 */
package unnamed;

import android.text.TextUtils;

public class ProspectIdField extends JsonBuilderBase {
    public static String VALUE_PATH = "prospectId";
    public String prospectId = "";

    @Override
    public void buildJson() {
        if (!TextUtils.isEmpty(prospectId)) {
            putValue("prospect.prospectId", prospectId);
        }
    }
}
