/*
 * Holds a shared one-element array of recognizer names.
 */
package unnamed;

public final class BlinkIdConstants {

    public static final String[] blinkIdNames = new String[]{"BlinkID"};


}
