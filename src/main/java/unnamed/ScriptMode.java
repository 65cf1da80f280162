/*
 * Modes with single-bit values 0, 1 and 2, stored in javaScriptValue for each constant.
 */
package unnamed;

public enum ScriptMode {

    OFF(0),

    PERFORMANCE(0x00000001),

    USER_BEHAVIOR(0x00000002);

    public final int javaScriptValue;

    ScriptMode(final int javaScriptValue) {
        this.javaScriptValue = javaScriptValue;
    }
}
