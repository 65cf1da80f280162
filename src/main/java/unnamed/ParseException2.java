/*
 * An IOException subtype carrying only an optional, possibly null, message.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class ParseException2 extends IOException {
    public ParseException2(@Nullable String message) {
        super(message);
    }
}
