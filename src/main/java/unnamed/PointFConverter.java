/*
 * Reads a point from JSON given as an array, an object or bare numbers, with both coordinates
 * multiplied by scale. INSTANCE is a shared instance.
 */
package unnamed;

import android.graphics.PointF;

import java.io.IOException;

public class PointFConverter implements ValueReader {
    public static final PointFConverter INSTANCE = new PointFConverter();

    @Override
    public Object read(JsonReader2 reader, float scale) throws IOException {
        JsonReader2.Token token = reader.peek();
        if (token == JsonReader2.Token.BEGIN_ARRAY) {
            return JsonValueParser.readPoint(reader, scale);
        } else if (token == JsonReader2.Token.BEGIN_OBJECT) {
            return JsonValueParser.readPoint(reader, scale);
        } else if (token == JsonReader2.Token.NUMBER) {
            PointF point = new PointF(((float) reader.nextDouble()) * scale,
                    ((float) reader.nextDouble()) * scale);
            while (reader.hasNext()) {
                reader.skipValue();
            }
            return point;
        } else {
            // Any other token, such as a string or null, is rejected, and the message names that
            // token.
            throw new IllegalArgumentException("Cannot convert json to point. Next token is " +
                    token);
        }
    }
}
