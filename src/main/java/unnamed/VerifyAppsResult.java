package unnamed;

/**
 * Result of the "is Verify apps enabled" query.
 */
public class VerifyAppsResult {
    public final ResponseBase mResult;

    public VerifyAppsResult(ResponseBase result) {
        this.mResult = result;
    }
}
