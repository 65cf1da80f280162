/*
 * A ResultHolder fixed to AppSecuritySettings values, adding no members of its own.
 */
package unnamed;

public class BaseTypedHolder extends ResultHolder<AppSecuritySettings> {

}
