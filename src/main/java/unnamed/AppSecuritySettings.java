/*
 * A BaseResult that adds one flag for whether app verification is enabled.
 */
package unnamed;

public class AppSecuritySettings extends BaseResult {
    public boolean isVerifyAppsEnabled;

}
