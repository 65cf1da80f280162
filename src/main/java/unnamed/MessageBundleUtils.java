/*
 * Reads settings from a static ResourceBundle, returning the default when the bundle is unset, the
 * key is missing or any other exception occurs.
 */
package unnamed;

import java.util.ResourceBundle;

public class MessageBundleUtils {

    public static ResourceBundle resourceBundle;

    public static boolean isDummiesEnabled(){
        return getBooleanOrDefault("dummiesEnabled", false);
    }

    public static boolean getBooleanOrDefault(final String key, boolean defaultValue) {
        boolean value = defaultValue;
        try {
            // parseBoolean gives true only for "true" in any case, so a present value "yes" yields
            // false, not the default.
            value = Boolean.parseBoolean(resourceBundle.getString(key));
        } catch (Exception e) {

        }
        return value;
    }

    public static String getStringOrDefault(final String key, String defaultValue) {
        String toRet = defaultValue;

        try {
            toRet = resourceBundle.getString(key);
            if(toRet==null){
                toRet=defaultValue;
            }
        } catch (Exception e) {

        }

        return toRet;
    }

}
