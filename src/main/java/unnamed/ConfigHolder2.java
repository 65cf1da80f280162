/*
 * Holds one HeldConfig in a final public field, set once by the constructor.
 */
package unnamed;

public class ConfigHolder2 {
    public final HeldConfig config;

    public ConfigHolder2(HeldConfig config) {
        this.config = config;
    }
}
