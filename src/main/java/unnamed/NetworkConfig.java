/*
 * Process-wide network settings kept in static fields: a key store, key managers, HTTPS-related
 * flags and an optional map of extra beacon headers.
 */
package unnamed;

import java.security.KeyStore;
import java.util.Map;

import javax.net.ssl.KeyManager;

public class NetworkConfig {

    public static final String MAKRO_NOW = "__tsNow__";
    public static KeyStore keyStore;
    public static KeyManager[] keyMgrs;
    public static boolean bGHttps = true;
    public static boolean bGHttpsAnyCert;
    public static volatile Map<String, String> customBeaconHeaders = null;
}
