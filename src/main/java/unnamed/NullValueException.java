/*
 * NullPointerException subtype, with an optional, possibly null, detail message.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public class NullValueException extends NullPointerException {

    public NullValueException() {
        super();
    }

    public NullValueException(@Nullable String s) {
        super(s);
    }
}
