package unnamed;

/**
 * Whether the Verify-apps feature is on; status is false when Play services could not answer.
 */
public class VerifyAppsData extends ResponseBase {
    public boolean isVerifyAppsEnabled;
}
