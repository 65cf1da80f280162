package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Outcome of the harmful apps query and the harmful apps Play services lists (empty when none).
 */
public class HarmfulAppsResultData extends BaseResult {
    public final List<HarmfulAppItem> harmfulAppsDataList = new ArrayList<>();
}
