/*
 * Holds an installer package name, plus a constant for the case where there is no installer.
 */
package unnamed;

public class InstallerInfo {
    public static final String NO_INSTALLER_PACKAGE_NAME = "";
    public String installerPackageName;
}
