package unnamed;

import java.util.List;

/**
 * Package names of the harmful apps Play services reports; status is false when it could not
 * answer.
 */
public class HarmfulAppsData extends ResponseBase {
    public List<String> harmfulAppsDataList;
}
