package unnamed;

/**
 * Result of the harmful apps query.
 */
public class HarmfulAppsResult {
    public final ResponseBase mResult;

    public HarmfulAppsResult(ResponseBase result) {
        this.mResult = result;
    }
}
