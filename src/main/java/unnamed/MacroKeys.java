/*
 * Constant keys; the encoded one is computed once when the class loads.
 */
package unnamed;

public final class MacroKeys {
    public final static String SEND_NOW_MACRO = "%%SEND_NOW%%";

    /**
     * Url Encoded string
     */
    public final static String KEY_URL_ENCODED = AgentLogger.encode("\"dt.send_timestamp\":");
}
