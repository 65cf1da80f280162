/*
 * Names two deployment kinds; the whole enum is marked deprecated.
 */
package unnamed;

@Deprecated
public enum DeploymentType {
    APP_MON,
    SAAS
}
