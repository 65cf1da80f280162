/*
 * Security modes; getValues builds a new array of all three in declaration order.
 */
package unnamed;

public enum SecurityMode {
    DEFAULT,
    SECURIZANDO,
    CUSTOM;

    public static final SecurityMode[] getValues() {
        return new SecurityMode[] { DEFAULT, SECURIZANDO, CUSTOM };
    }
}
