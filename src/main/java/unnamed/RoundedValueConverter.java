package unnamed;

import java.io.IOException;

/**
 * Converts to a {@code int} while applying a scale value and rounding to
 * the closest integer value.
 */
public class RoundedValueConverter implements ValueReader {
    public static final RoundedValueConverter INSTANCE = new RoundedValueConverter();

    public RoundedValueConverter() {
    }

    /**
     * Convert an incoming JSON value into the desired type.
     */
    @Override
    public Object read(JsonReader2 reader, float scale) throws IOException {
        float value = JsonValueParser.readFloat(reader);

        // Scaling happens before rounding, e.g. 1.26 × 2 = 2.52 rounds to 3; the int result is
        // boxed.
        return Math.round(value * scale);
    }
}
